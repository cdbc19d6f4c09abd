// Stand-in for a saved-state parcelable of the UI library (the names of the saved entries).
package app.parcel;

import android.os.Parcel;

import java.util.ArrayList;

public class SavedHeader {

    public final ArrayList<String> names;

    public SavedHeader(Parcel parcel) {
        names = parcel.createStringArrayList();
    }
}
