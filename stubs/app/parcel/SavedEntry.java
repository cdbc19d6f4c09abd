// Stand-in for a saved-state parcelable of the UI library (a back-stack entry: name and index).
package app.parcel;

import android.os.Parcel;

public class SavedEntry {

    public final String name;
    public final int index;

    public SavedEntry(Parcel parcel) {
        name = parcel.readString();
        index = parcel.readInt();
    }
}
