// Stand-in for a login-library login method handler: a named step that knows its runner.
package flow;

import android.os.Parcel;
import android.os.Parcelable;

public class Step implements Parcelable {

    public final String name;
    public StepRunner runner;

    public Step(String name) {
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

    public static final Parcelable.Creator<Step> CREATOR = new Parcelable.Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel source) {
            return new Step(source.readString());
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };
}
