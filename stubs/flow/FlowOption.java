// Stand-in for a login-library parcelable (a named option and whether it is on).
package flow;

import android.os.Parcel;

public class FlowOption {

    public final String name;
    public final boolean enabled;

    public FlowOption(Parcel parcel) {
        name = parcel.readString();
        enabled = parcel.readInt() != 0;
    }
}
