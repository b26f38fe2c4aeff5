/*
 * Serves the titles and descriptions of one content group from an SQLite file, content.db, at
 * version 1. On the first open, SQLiteOpenHelper calls onCreate, which runs content.sql from the
 * assets line by line. The script must therefore create and fill a topics table with grp, title
 * and description columns. Later opens reuse the file, and onUpgrade does nothing. Both public
 * getters share one query helper ordered by _id, so index i in the two lists comes from the same
 * row.
 */
package com.mellanix.allzilhaparishadinmarathi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The topics of each content group, read from a database that content.sql in the assets fills
 * when it is created.
 */
public class ContentRepository extends SQLiteOpenHelper {

    private final Context context;

    public ContentRepository(Context context) {
        super(context, "content.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One statement a line.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("content.sql"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    // execSQL runs one statement, so each non-blank line must hold exactly one
                    // complete statement; a statement split over two lines fails on its first
                    // half.
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so the failure is wrapped; it leaves the helper's
            // create transaction and surfaces from getReadableDatabase in column.
            throw new IllegalStateException("content.sql could not be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<String> getTitles(int group) {
        return column("title", group);
    }

    public ArrayList<String> getDescriptions(int group) {
        return column("description", group);
    }

    /**
     * Titles and descriptions come in the same order, since the reader indexes both by page.
     */
    private ArrayList<String> column(String column, int group) {
        ArrayList<String> values = new ArrayList<>();
        // The group is bound as a string against grp. For example, getTitles(2) returns the title
        // of every row with grp 2 in _id order, and a group with no rows gives an empty list.
        Cursor cursor = getReadableDatabase().query("topics", new String[]{column}, "grp = ?",
                new String[]{String.valueOf(group)}, null, null, "_id");
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }
}
