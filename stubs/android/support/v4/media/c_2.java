// Stand-in for a shrinker-merged class of static helpers (support media package name).
package android.support.v4.media;

import java.util.Collection;
import java.util.Map;

public final class c_2 {
    private c_2() {
    }

    /** Empties a store (a map or collection); null is ignored. */
    public static void clear(Object store) {
        if (store instanceof Map) {
            ((Map<?, ?>) store).clear();
        } else if (store instanceof Collection) {
            ((Collection<?>) store).clear();
        }
    }

    /** Name of a barcode format numbered from 1 in ZXing's BarcodeFormat order (8 EAN_13, 15 UPC_A); "null" otherwise. */
    public static String barcodeFormatName(int format) {
        com.google.zxing.BarcodeFormat[] formats = com.google.zxing.BarcodeFormat.values();
        return format >= 1 && format <= formats.length ? formats[format - 1].name() : "null";
    }

    /** (a - b) * c + d: the viscous-fluid tail of the scroll interpolation. */
    public static float viscousTail(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
