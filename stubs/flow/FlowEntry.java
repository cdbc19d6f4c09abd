// Stand-in for a login-library parcelable (one URL).
package flow;

import android.os.Parcel;

public class FlowEntry {

    public final String url;

    public FlowEntry(Parcel parcel) {
        url = parcel.readString();
    }
}
