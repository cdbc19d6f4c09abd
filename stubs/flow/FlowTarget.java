// Stand-in for a login-library parcelable (a login target and its request code).
package flow;

import android.os.Parcel;

public class FlowTarget {

    public final String target;
    public final int requestCode;

    public FlowTarget(Parcel parcel) {
        target = parcel.readString();
        requestCode = parcel.readInt();
    }
}
