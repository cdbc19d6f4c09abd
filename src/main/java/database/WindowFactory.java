/*
 * Builds a CursorWindow with the given name and size in bytes through the two-argument
 * constructor.
 */
package database;

import android.database.CursorWindow;

import androidx.annotation.DoNotInline;

public abstract class WindowFactory
{
    @DoNotInline
    public static CursorWindow newCursorWindow(String name, long size) {
        return new CursorWindow(name, size);
    }
}
