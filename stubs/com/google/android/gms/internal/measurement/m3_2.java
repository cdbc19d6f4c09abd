// Stand-in for the measurement library's two-column configuration table: a database, its table name and
// the key/value columns that Dispatcher.readAllRows reads into a map.
package com.google.android.gms.internal.measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class m3_2 {
    public static final String[] i = {"key", "value"};

    /** The database side of the table; query has the shape the reader calls. */
    public static class Db {
        private final SQLiteDatabase database;

        public Db(SQLiteDatabase database) {
            this.database = database;
        }

        public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
            return database.query(table, columns, selection, selectionArgs, null, null, orderBy);
        }
    }

    public final Db a;
    public final String b;

    public m3_2(Db a, String b) {
        this.a = a;
        this.b = b;
    }
}
