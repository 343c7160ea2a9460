/*
 * Keeps user actions in a single SQLite table until they are uploaded. saveAction inserts a row,
 * getActions reads every row oldest first, and deleteActions removes rows up to an id.
 * AUTOINCREMENT ids only grow, so deleting by the highest id read spares rows written after the
 * read.
 */
package com.jalvotra.point.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The user actions not yet uploaded, in a SQLite table. */
public class UserActionStore extends SQLiteOpenHelper {
    private static final String TABLE = "user_action";

    public UserActionStore(Context context) {
        // Schema version 1; onUpgrade is empty, so raising the version leaves the existing table
        // unchanged.
        super(context, "point_user_action.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids from being reused after deletes.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, info TEXT, time INTEGER, type TEXT, uid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveAction(DBUserAction action) {
        ContentValues values = new ContentValues();
        values.put("info", action.info);
        values.put("time", action.time);
        values.put("type", action.type);
        values.put("uid", action.uid);
        // The id column is left out so SQLite assigns it; action.id is not filled in by this call.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public List<DBUserAction> getActions() {
        List<DBUserAction> actions = new ArrayList<>();
        // Rows are ordered by ascending id, and try-with-resources closes the cursor.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "info", "time", "type", "uid"},
                null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                DBUserAction action = new DBUserAction();
                // Column indexes follow the order of the projection above.
                action.id = cursor.getLong(0);
                action.info = cursor.getString(1);
                action.time = cursor.getLong(2);
                action.type = cursor.getString(3);
                action.uid = cursor.getString(4);
                actions.add(action);
            }
        }
        return actions;
    }

    /** Deletes the actions up to the given id: those an upload carried, not those stored since. */
    public void deleteActions(long id) {
        // With rows 1 to 10 read and row 11 stored since, deleteActions(10) leaves only row 11.
        getWritableDatabase().delete(TABLE, "id <= ?", new String[]{String.valueOf(id)});
    }
}
