// Stand-in for a service library's telemetry call record (safe-parcel fields 1-9).
package remote;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import parcel.ParcelHelper;

public class CallRecord implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CallRecord> CREATOR =
            (Parcelable.Creator<CallRecord>) (Parcelable.Creator<?>) new TypedParcelCreator(24);

    public final int version;
    public final int methodKey;
    public final int resultStatusCode;
    public final long startTime;
    public final long endTime;
    public final String callingModuleId;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int latency;

    public CallRecord(int version, int methodKey, int resultStatusCode, long startTime, long endTime,
            String callingModuleId, String callingEntryPoint, int serviceId, int latency) {
        this.version = version;
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latency = latency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelHelper.beginObject(dest);
        ParcelHelper.writeInt(dest, 1, version);
        ParcelHelper.writeInt(dest, 2, methodKey);
        ParcelHelper.writeInt(dest, 3, resultStatusCode);
        ParcelHelper.writeLong(dest, 4, startTime);
        ParcelHelper.writeLong(dest, 5, endTime);
        ParcelHelper.writeString(dest, 6, callingModuleId);
        ParcelHelper.writeString(dest, 7, callingEntryPoint);
        ParcelHelper.writeInt(dest, 8, serviceId);
        ParcelHelper.writeInt(dest, 9, latency);
        ParcelHelper.end(dest, start);
    }
}
