// Stand-in for a login-library parcelable (a name and a value).
package flow;

import android.os.Parcel;

public class FlowPart {

    public final String name;
    public final String value;

    public FlowPart(Parcel parcel) {
        name = parcel.readString();
        value = parcel.readString();
    }
}
