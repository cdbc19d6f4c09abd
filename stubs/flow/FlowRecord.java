// Stand-in for a login-library parcelable (an access token and its expiry time).
package flow;

import android.os.Parcel;

public class FlowRecord {

    public final String token;
    public final long expires;

    public FlowRecord(Parcel parcel) {
        token = parcel.readString();
        expires = parcel.readLong();
    }
}
