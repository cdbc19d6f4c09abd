/*
 * Thin wrapper over one SharedPreferences file, opened in private mode by name. Reads return the
 * given default when the key is missing. Each write opens its own editor and commits it with
 * apply, which updates the in-memory values at once and writes to disk asynchronously.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file: the app-wide store and one per user.
 */
public final class PreferenceStore {

    public final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context, String name) {
        // Within a process, Android returns the same SharedPreferences instance for the same name,
        // so several stores on one name share their data.
        this.sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
