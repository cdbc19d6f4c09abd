// Stand-in for the login library's parcel utility: a string map as its size (-1 for null) and pairs.
package util;

import android.os.Parcel;

import java.util.HashMap;

public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static HashMap<String, String> readHashMap(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(parcel.readString(), parcel.readString());
        }
        return map;
    }
}
