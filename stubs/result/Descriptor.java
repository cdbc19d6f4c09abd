// Stand-in for a service library's action descriptor parcelable (an action name).
package result;

import android.os.Parcel;
import android.os.Parcelable;

public class Descriptor implements Parcelable {

    public final String name;

    public Descriptor(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Parcelable.Creator<Descriptor> CREATOR = new Parcelable.Creator<Descriptor>() {
        @Override
        public Descriptor createFromParcel(Parcel source) {
            return new Descriptor(source.readString());
        }

        @Override
        public Descriptor[] newArray(int size) {
            return new Descriptor[size];
        }
    };
}
