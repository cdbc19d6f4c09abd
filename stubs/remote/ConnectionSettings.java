// Stand-in for a service library's connection telemetry settings (safe-parcel fields 1-6).
package remote;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import parcel.ParcelHelper;

public class ConnectionSettings implements Parcelable {

    // Any type outside 0-28 reads a ConnectionSettings.
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ConnectionSettings> CREATOR =
            (Parcelable.Creator<ConnectionSettings>) (Parcelable.Creator<?>) new TypedParcelCreator(29);

    public final TelemetrySettings telemetry;
    public final boolean requireInvocation;
    public final boolean requireTiming;
    public final int[] methodInvocationKeys;
    public final int maxMethodInvocations;
    public final int[] methodTimingKeys;

    public ConnectionSettings(TelemetrySettings telemetry, boolean requireInvocation, boolean requireTiming,
            int[] methodInvocationKeys, int maxMethodInvocations, int[] methodTimingKeys) {
        this.telemetry = telemetry;
        this.requireInvocation = requireInvocation;
        this.requireTiming = requireTiming;
        this.methodInvocationKeys = methodInvocationKeys;
        this.maxMethodInvocations = maxMethodInvocations;
        this.methodTimingKeys = methodTimingKeys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelHelper.beginObject(dest);
        ParcelHelper.writeParcelable(dest, 1, telemetry, flags);
        ParcelHelper.writeBoolean(dest, 2, requireInvocation);
        ParcelHelper.writeBoolean(dest, 3, requireTiming);
        ParcelHelper.writeIntArray(dest, 4, methodInvocationKeys);
        ParcelHelper.writeInt(dest, 5, maxMethodInvocations);
        ParcelHelper.writeIntArray(dest, 6, methodTimingKeys);
        ParcelHelper.end(dest, start);
    }
}
