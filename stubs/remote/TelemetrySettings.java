// Stand-in for a service library's telemetry configuration (version, batch period, max calls, two flags).
package remote;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import parcel.ParcelHelper;

public class TelemetrySettings implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<TelemetrySettings> CREATOR =
            (Parcelable.Creator<TelemetrySettings>) (Parcelable.Creator<?>) new TypedParcelCreator(27);

    public final int version;
    public final int batchPeriod;
    public final int maxCalls;
    public final boolean methodInvocationEnabled;
    public final boolean methodTimingEnabled;

    public TelemetrySettings(int version, int batchPeriod, int maxCalls, boolean methodInvocationEnabled,
            boolean methodTimingEnabled) {
        this.version = version;
        this.batchPeriod = batchPeriod;
        this.maxCalls = maxCalls;
        this.methodInvocationEnabled = methodInvocationEnabled;
        this.methodTimingEnabled = methodTimingEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Field ids: the flags are 2 and 3, the two ints 4 and 5 (the reader's order).
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelHelper.beginObject(dest);
        ParcelHelper.writeInt(dest, 1, version);
        ParcelHelper.writeBoolean(dest, 2, methodInvocationEnabled);
        ParcelHelper.writeBoolean(dest, 3, methodTimingEnabled);
        ParcelHelper.writeInt(dest, 4, batchPeriod);
        ParcelHelper.writeInt(dest, 5, maxCalls);
        ParcelHelper.end(dest, start);
    }
}
