// Stand-in for a login-library parcelable (an id and a title).
package flow;

import android.os.Parcel;

public class FlowItem {

    public final String id;
    public final String title;

    public FlowItem(Parcel parcel) {
        id = parcel.readString();
        title = parcel.readString();
    }
}
