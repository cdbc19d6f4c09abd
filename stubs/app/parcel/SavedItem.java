// Stand-in for a saved-state parcelable of the UI library (a saved fragment: class name, id, arguments).
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;

public class SavedItem {

    public final String className;
    public final int id;
    public final Bundle arguments;

    public SavedItem(Parcel parcel) {
        className = parcel.readString();
        id = parcel.readInt();
        arguments = parcel.readBundle(SavedItem.class.getClassLoader());
    }
}
