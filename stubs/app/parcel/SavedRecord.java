// Stand-in for a saved-state parcelable of the UI library (a back-stack record: its operations and name).
package app.parcel;

import android.os.Parcel;

public class SavedRecord {

    public final int[] ops;
    public final String name;

    public SavedRecord(Parcel parcel) {
        ops = parcel.createIntArray();
        name = parcel.readString();
    }
}
