/*
 * Keeps favourite images as rows of drawable id and name in a one-table SQLite database, and
 * separately finds numbered drawables by name. isExists reads every stored id through
 * getImagesIds, so each membership check scans the whole table. getImagesIdentifiers is static and
 * uses only resources.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataHelper extends SQLiteOpenHelper {

    public DataHelper(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favourites (image_id INTEGER, image_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isExists(int imageId) {
        return getImagesIds().contains(imageId);
    }

    /**
     * Inserts even if the id is already stored; deleteImageData then removes all rows with that id
     * at once.
     */
    public void addImageData(int imageId, String imageName) {
        ContentValues values = new ContentValues();
        values.put("image_id", imageId);
        values.put("image_name", imageName);
        getWritableDatabase().insert("favourites", null, values);
    }

    public void deleteImageData(int imageId) {
        getWritableDatabase().delete("favourites", "image_id = ?", new String[]{String.valueOf(imageId)});
    }

    public ArrayList<Integer> getImagesIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        // Ordered by rowid so ids come back in the order they were added; try-with-resources
        // closes the cursor.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT image_id FROM favourites ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }

    public static ArrayList<Integer> getImagesIdentifiers(Context context, String prefix) {
        ArrayList<Integer> ids = new ArrayList<>();
        int id;
        // Probes prefix_01, prefix_02 and so on, zero-padded to two digits, and stops at the first
        // name with no drawable, so any gap ends the list; e.g. with hairstyle_01 to hairstyle_12
        // present it returns 12 ids.
        while ((id = context.getResources().getIdentifier(String.format("%s_%02d", prefix, ids.size() + 1),
                "drawable", context.getPackageName())) != 0) {
            ids.add(id);
        }
        return ids;
    }
}
