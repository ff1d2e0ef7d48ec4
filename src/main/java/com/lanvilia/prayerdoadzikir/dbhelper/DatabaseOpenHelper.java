/*
 * Configures SQLiteAssetHelper with the database name and version. The library uses these to find
 * the prepackaged database in the app's assets and copy it into place on first open.
 */
package com.lanvilia.prayerdoadzikir.dbhelper;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "dzikir.avi"; //menentukan nama database
    private static final int DATABASE_VERSION = 1; //menentukan versi database

    /**
     * This string is separate from DATABASE_VERSION and is not read in this class.
     */
    public static String database_version = "1"; //versi awal database

    private Context context;
    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Deletes the on-device file by name, so the next open makes the library copy the asset
     * database again.
     */
    public void delete_database(Context context) {
        context.deleteDatabase(DATABASE_NAME);
    }

}
