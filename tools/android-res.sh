#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied every AAR to target/aars/.
# $1: the test class path (for ASM). Needs Debian's packages aapt and android-framework-res (API 29).
set -e
cd "$(dirname "$0")/.."
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p target/aar target/classes target/generated-sources/r
RES="-S src/main/res" PKGS="" OLD=""      # the app's res first: it wins over the libraries'
for f in target/aars/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  rm -rf "$d" && unzip -qo "$f" -d "$d"
  # the library's code goes into target/classes, which is on every class path (javac, kotlinc, surefire)
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d target/classes
    if unzip -p "$j" | grep -aq 'android/support/'; then OLD="$OLD $j"; fi
  done
  if [ -d "$d/res" ]; then
    RES="$RES -S $d/res"
    # aapt (v1) knows no <id name=".."/> shorthand, which AARs built by aapt2 use
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' {} +
  fi
  # an R class for each library that has resources
  # (androidx.activity's R is the project's own: src/main/java/androidx/activity/R.java)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -s "$d/R.txt" ] && [ "$pkg" != androidx.activity ] && PKGS="$PKGS:$pkg"
done
# libraries built against the old support library (SmartRefreshLayout) get their android.support refs renamed
if [ -n "$OLD" ]; then
  java -cp "$(echo "$1" | tr ':' '\n' | grep '/org/ow2/asm/' | paste -sd:)" tools/Jetify.java target/classes $OLD
fi
[ -d src/main/assets ] && RES="$RES -A src/main/assets"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${PKGS#:}" \
  -J target/generated-sources/r -F target/app.ap_
