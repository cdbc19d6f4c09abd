// Stand-in for a saved-state parcelable of the UI library (a key and its saved state bundle).
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;

public class SavedSnapshot {

    public final String key;
    public final Bundle state;

    public SavedSnapshot(Parcel parcel) {
        key = parcel.readString();
        state = parcel.readBundle(SavedSnapshot.class.getClassLoader());
    }
}
