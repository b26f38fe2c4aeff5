/*
 * Keeps saved pages in their own SQLite file, favorites.db, with one row per save holding an
 * autoincrement _id, a group, a page and a title. Callers add and remove rows by group and page,
 * and ask getFavoriteState which icon to show. getNames, getIds and getPositions each run the same
 * _id-ordered query for one column, so their entries line up by index. Nothing keeps a group and
 * page pair unique.
 */
package com.mellanix.allzilhaparishadinmarathi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The saved pages, each a group (the reader's position1), a page (its position2) and a title.
 */
public class FavoritesManager extends SQLiteOpenHelper {

    public FavoritesManager(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT makes each new _id larger than any used before, so ordering by _id is save
        // order, even after deletes.
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, grp INTEGER NOT NULL, page INTEGER NOT NULL, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The first parameter is what the reader passes (always 1); it is not stored.
     */
    public void addFavorite(int flag, int group, int page, String title) {
        ContentValues values = new ContentValues();
        values.put("grp", group);
        values.put("page", page);
        values.put("title", title);
        // Saving the same group and page twice inserts a second row; both then show in the lists.
        getWritableDatabase().insert("favorites", null, values);
    }

    public void removeFavorite(int group, int page) {
        // Deletes every row with this group and page, duplicates included; a pair that was never
        // saved deletes nothing.
        getWritableDatabase().delete("favorites", "grp = ? AND page = ?",
                new String[]{String.valueOf(group), String.valueOf(page)});
    }

    /**
     * 1 when the page is not saved, 0 when it is: the reader shows star for 1 and picture1 for 0.
     */
    public int getFavoriteState(int group, int page) {
        Cursor cursor = getReadableDatabase().query("favorites", new String[]{"_id"}, "grp = ? AND page = ?",
                new String[]{String.valueOf(group), String.valueOf(page)}, null, null, null);
        // For example, after addFavorite(1, 1, 1, t), the query for group 1, page 1 counts one row
        // and gives 0; group 1, page 0 counts none and gives 1.
        int state = cursor.getCount() > 0 ? 0 : 1;
        cursor.close();
        return state;
    }

    public ArrayList<String> getNames() {
        ArrayList<String> names = new ArrayList<>();
        Cursor cursor = all("title");
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    public ArrayList<Integer> getIds() {
        return numbers("grp");
    }

    public ArrayList<Integer> getPositions() {
        return numbers("page");
    }

    /**
     * Shared by getIds and getPositions; reads the grp or page column as ints through the same
     * ordered query that getNames uses.
     */
    private ArrayList<Integer> numbers(String column) {
        ArrayList<Integer> numbers = new ArrayList<>();
        Cursor cursor = all(column);
        while (cursor.moveToNext()) {
            numbers.add(cursor.getInt(0));
        }
        cursor.close();
        return numbers;
    }

    /**
     * One column of every saved page, in the order they were saved, so the three lists run
     * parallel.
     */
    private Cursor all(String column) {
        return getReadableDatabase().query("favorites", new String[]{column}, null, null, null, null, "_id");
    }
}
