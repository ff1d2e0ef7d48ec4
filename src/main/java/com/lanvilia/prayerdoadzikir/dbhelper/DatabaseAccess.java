/*
 * Wraps the SQLite database from DatabaseOpenHelper as a single shared instance. Read methods use
 * the db field directly, so open() must run before them. Write methods fetch the writable database
 * themselves. Each read runs a query, appends the first column of every returned row to a buffer,
 * and returns the result, which is "" when no row matches.
 */
package com.lanvilia.prayerdoadzikir.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseAccess {
    /**
     * Every query method reassigns this one shared cursor and closes it before returning.
     */
    Cursor c = null;
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase db;
    private static DatabaseAccess instance;

    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * The first caller's context builds the helper; contexts passed on later calls are ignored.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        // getWritableDatabase lets the helper create or copy the database on first use before
        // returning it.
        this.db = openHelper.getWritableDatabase();
    }

    public void close() {
        // The null check lets close() run safely even if open() was never called.
        if (db != null) {
            this.db.close();
        }
    }

    public String get_language(String id) {
        // The id parameter is not used; the query is fixed to the row with id '1'.
        c = db.rawQuery("select language from settings where id='1'" ,new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (c.moveToNext()) {
            String language = c.getString(0);

            // Concatenating with "" turns a NULL column into the text "null".
            buffer.append(""+language);
        }
        c.close();
        return buffer.toString();
    }

    public void set_language(String language) {
        db = openHelper.getWritableDatabase();
        // There is no WHERE clause, so every row of settings gets the new language.
        db.execSQL("update settings set language=?", new Object[]{language});
    }

    //mengambil hadis random
    public String get_hadits(String lang) {
        // Only "in" and "en" choose a column. ORDER BY random() LIMIT 1 returns one random row per
        // call.
        if(lang.equals("in")){
            c = db.rawQuery("SELECT hadits FROM hadits ORDER BY random() LIMIT 1;", new String[]{});
        }else if(lang.equals("en")){
            c = db.rawQuery("SELECT hadits_inggris FROM hadits ORDER BY random() LIMIT 1;", new String[]{});
        }

        StringBuffer buffer = new StringBuffer();
        while (c.moveToNext()) {
            String hadits = c.getString(0);

            buffer.append(""+hadits);
        }
        c.close();
        return buffer.toString();
    }

    public String getVersiondb() {
        c = db.rawQuery("select versi_db from settings where id='1'", new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (c.moveToNext()) {
            String versi_db = c.getString(0);
            buffer.append("" + versi_db);
        }
        c.close();
        return buffer.toString();
    }

    public void set_fav(String id, String favorite) {
        db = openHelper.getWritableDatabase();
        String new_favorite = null;
        // Toggles the flag the caller passes in: "0" becomes "1" and "1" becomes "0". Any other
        // value leaves new_favorite null, which is written as NULL.
        if(favorite.equals("0")){
            new_favorite = "1";
        }else if (favorite.equals("1")) {
            new_favorite = "0";
        }

        db.execSQL("update linux_command set favorite=? where id=?", new Object[]{new_favorite, id});
    }

    public String get_interstitialCount() {
        c = db.rawQuery("select ad_interstisial from settings" ,new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (c.moveToNext()) {
            String count = c.getString(0);

            buffer.append(""+count);
        }
        c.close();
        return buffer.toString();
    }

    public void set_interstitialCount() {
        db = openHelper.getWritableDatabase();
        // The increment runs inside SQL, so no read is needed first. With one row holding 3, a
        // later get_interstitialCount returns "4".
        db.execSQL("update settings set ad_interstisial = ad_interstisial+1");
    }

    public void reset_interstitialCount() {
        db = openHelper.getWritableDatabase();
        db.execSQL("update settings set ad_interstisial='0'");
    }

    public void insert_doa(String namaDoa, String isiDoa) {
        db = openHelper.getWritableDatabase();
        db.execSQL("insert into daftar_doa_harian (nama_doa, isi_doa) VALUES(?,?)", new Object[]{namaDoa, isiDoa});
    }

    public void hapus_doa(String id) {
        db = openHelper.getWritableDatabase();
        db.execSQL("delete from daftar_doa_harian where id=?", new Object[]{id});
    }

    public void edit_doa(String id, String namaDoa, String isiDoa) {
        db = openHelper.getWritableDatabase();
        db.execSQL("update daftar_doa_harian set nama_doa=? , isi_doa=? where id=?", new Object[]{namaDoa, isiDoa, id});
    }

    public String get_hadits(String id, String target, String tabel) {
        // target and tabel are joined into the SQL text, so they must be real column and table
        // names; only id is bound as a parameter.
        c = db.rawQuery("select " + target + " from " + tabel + " where id=?", new String[]{String.valueOf(id)});
        StringBuffer buffer = new StringBuffer();
        while (c.moveToNext()) {
            String value = c.getString(0);

            buffer.append(value + "");
        }
        c.close();
        return buffer.toString();
    }

    public String get_data(String uuid, String target, String table) {
        // If several rows share the uuid, their values are concatenated with no separator; for
        // example, "a" and "b" give "ab".
        c = db.rawQuery("select " + target + " from " + table + " where uuid=?", new String[]{String.valueOf(uuid)});
        StringBuffer buffer = new StringBuffer();
        while (c.moveToNext()) {
            String value = c.getString(0);

            buffer.append(value + "");
        }
        c.close();
        return buffer.toString();
    }


}
