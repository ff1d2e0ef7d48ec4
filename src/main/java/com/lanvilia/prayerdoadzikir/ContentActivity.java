/*
 * Shows a searchable list of entries from the tb_data_doa SQLite table for one menu group, using
 * Indonesian or English columns according to a language value read through DatabaseAccess, with an
 * adaptive banner ad below. onCreate reads the group from the launching intent and the language
 * from the database, then calls showValuesFromDatabases with an empty query and again on every
 * query change or submit. Each such call refills the list for the chosen language and attaches a
 * fresh adapter. dialog_show_doa looks up one entry by uuid and shows its Arabic text,
 * transliteration and meaning in a dialog.
 */
package com.lanvilia.prayerdoadzikir;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.prayerdoadzikir.dbhelper.DatabaseAccess;
import com.lanvilia.prayerdoadzikir.dbhelper.DatabaseOpenHelper;
import com.lanvilia.prayerdoadzikir.model_recyclerdb_content.DatabaseRecycler_Content_EN_Activity;
import com.lanvilia.prayerdoadzikir.model_recyclerdb_content.DatabaseRecycler_Content_IN_Activity;
import com.lanvilia.prayerdoadzikir.model_recyclerdb_content.Model_Content_EN_Activity;
import com.lanvilia.prayerdoadzikir.model_recyclerdb_content.Model_Content_IN_Activity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ContentActivity extends AppCompatActivity {

    /**
     * Both language pairs of adapter and list exist, but only the pair matching language is filled
     * and attached; the lists are reused across queries and cleared before each refill.
     */
    DatabaseRecycler_Content_EN_Activity objDatabaseRecyclerAdapter_EN;
    DatabaseRecycler_Content_IN_Activity objDatabaseRecyclerAdapter_IN;
    RecyclerView objRecyclerView;
    ArrayList<Model_Content_EN_Activity> objModelClassArrayList_EN;
    ArrayList<Model_Content_IN_Activity> objModelClassArrayList_IN;

    /**
     * Shared by onCreate and dialog_show_doa, each of which fetches the instance, opens it, reads
     * from it and closes it again.
     */
    private DatabaseAccess databaseAccess;

    private String id_user;
    private String nama_menu;
    private String langmenu;

    SearchView searchView;
    /**
     * Current search text; it starts empty, so the first load shows the whole menu group without a
     * LIKE filter.
     */
    private String cari;
    private String language;

    /**
     * Reassigned on every dialog_show_doa call, so these fields refer to the most recently built
     * dialog.
     */
    View dialogView;
    LayoutInflater inflater;
    AlertDialog.Builder dialog;

    //admob
    private AdView adView;
    private FrameLayout adContainerView;
    private String banner;
    private String interstisial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        getSupportActionBar().hide();

        // Must run before setAdUnitId below, because it is what fills banner; until then banner is
        // null.
        initial_ad();

        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        // The unit id is set before the view is loaded; loadBanner then sets the size and requests
        // the ad.
        adView.setAdUnitId(banner);
        adContainerView.addView(adView);
        loadBanner();

        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        // language has to be read before showValuesFromDatabases runs, since each branch there
        // starts with language.equals; a null value would throw inside its try block and surface
        // only as an error toast.
        language = databaseAccess.get_language("1");
        Bundle extras = getIntent().getExtras();
        // Without extras nama_menu stays null, and the nama_menu.equals call in
        // showValuesFromDatabases then throws and is reported by its catch as a toast.
        if(extras != null){
            nama_menu = (String)extras.get("nama_menu");
        }

        TextView judul_menu = findViewById(R.id.nama_menu);
        judul_menu.setText(nama_menu);

        objRecyclerView = findViewById(R.id.dataRV);
        objModelClassArrayList_IN = new ArrayList<>();
        objModelClassArrayList_EN = new ArrayList<>();

        searchView = findViewById(R.id.searchView);
        // Expands the SearchView when the view itself is clicked.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onActionViewExpanded();
            }
        });

        cari = "";
        showValuesFromDatabases(cari);

        // Submit and every text change both re-run the query with the full current text, so
        // results follow typing; returning false leaves the SearchView's own default handling in
        // place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                cari = query;
                showValuesFromDatabases(cari);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                cari = newText;
                showValuesFromDatabases(cari);

                return false;
            }
        });
        // Only databaseAccess is closed here. showValuesFromDatabases opens and closes its own
        // DatabaseOpenHelper on each call, so later searches do not depend on this connection.
        databaseAccess.close();
    }

    /**
     * Runs one of four queries chosen by language, by whether nama_menu is ALL and by whether the
     * search text is empty, then replaces the matching list's contents and attaches a new adapter.
     * A new DatabaseOpenHelper is created per call and closed in finally, so the connection is
     * released even when the query or adapter setup throws; any exception is shown as a toast
     * instead of propagating.
     */
    public void showValuesFromDatabases(String param_cari) {

        DatabaseOpenHelper dbOpenHelper = new DatabaseOpenHelper(this);
        // Check for null
        try {
            SQLiteDatabase sqLiteDatabase = dbOpenHelper.getWritableDatabase();
            if (sqLiteDatabase != null) {
                Cursor cursor;
                // Wraps the text for a substring LIKE match, e.g. the search text pagi becomes
                // %pagi% and matches any name, latin or arti value containing it; a % or _ typed
                // by the user also acts as a wildcard.
                String pola_cari = "%" + param_cari + "%";

                if (language.equals("in")) {
                    // For ALL, an empty query still filters on a group equal to the literal ALL,
                    // while a non-empty query drops the group filter and searches every row.
                    if (nama_menu.equals("ALL")) {
                        if(param_cari.equals("")){
                            cursor = sqLiteDatabase.rawQuery("select uuid, no_urut, kelompok_doa, nama_doa, tulisan_arab, latin, arti, cara_membaca, keutamaan, sumber, hash, icon, direct from tb_data_doa where kelompok_doa=? order by no_urut asc", new String[]{nama_menu});
                        }else{
                            cursor = sqLiteDatabase.rawQuery("select uuid, no_urut, kelompok_doa, nama_doa, tulisan_arab, latin, arti, cara_membaca, keutamaan, sumber, hash, icon, direct from tb_data_doa where (nama_doa like ? or latin like ? or arti like ?) order by no_urut asc", new String[]{pola_cari, pola_cari, pola_cari});
                        }
                    } else {
                        // For any other group the group filter always applies, and search text
                        // only narrows results within that group.
                        if(param_cari.equals("")){
                            cursor = sqLiteDatabase.rawQuery("select uuid, no_urut, kelompok_doa, nama_doa, tulisan_arab, latin, arti, cara_membaca, keutamaan, sumber, hash, icon, direct from tb_data_doa where kelompok_doa=? order by no_urut asc", new String[]{nama_menu});
                        }else{
                            cursor = sqLiteDatabase.rawQuery("select uuid, no_urut, kelompok_doa, nama_doa, tulisan_arab, latin, arti, cara_membaca, keutamaan, sumber, hash, icon, direct from tb_data_doa where kelompok_doa=? and (nama_doa like ? or latin like ? or arti like ?) order by no_urut asc", new String[]{nama_menu, pola_cari, pola_cari, pola_cari});
                        }
                    }
                    // Check for empty data in Sqlite database table
                    if (cursor.getCount() == 0) {
                        // With no rows the list gets one placeholder of thirteen empty strings, so
                        // the adapter still has an item to bind, and the search view is disabled;
                        // a later call that finds rows enables it again.
                        searchView.setEnabled(false);
                        objModelClassArrayList_IN.clear();
                        objModelClassArrayList_IN.add(new Model_Content_IN_Activity("", "", "", "", "", "", "", "", "", "", "", "", ""));
                    } else {
                        searchView.setEnabled(true);
                        objModelClassArrayList_IN.clear();
                        // Cursor columns 0 to 12 are passed to the constructor in select-list
                        // order, so reordering the selected columns changes which field each value
                        // lands in.
                        while (cursor.moveToNext()) {
                            objModelClassArrayList_IN.add(new Model_Content_IN_Activity(
                                    cursor.getString(0),
                                    cursor.getString(1),
                                    cursor.getString(2),
                                    cursor.getString(3),
                                    cursor.getString(4),
                                    cursor.getString(5),
                                    cursor.getString(6),
                                    cursor.getString(7),
                                    cursor.getString(8),
                                    cursor.getString(9),
                                    cursor.getString(10),
                                    cursor.getString(11),
                                    cursor.getString(12)
                            ));
                        }
                    }
                    // The rows have already been copied into model objects, so the cursor is no
                    // longer needed once the loop ends.
                    cursor.close();

                    // A new adapter and layout manager replace the previous ones on every query
                    // instead of notifying the old adapter of changes.
                    objDatabaseRecyclerAdapter_IN = new DatabaseRecycler_Content_IN_Activity(objModelClassArrayList_IN, getApplicationContext());
                    objRecyclerView.hasFixedSize();
                    objRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    objRecyclerView.setAdapter(objDatabaseRecyclerAdapter_IN);

                } else if (language.equals("en")) {
                    if (nama_menu.equals("ALL")) {
                        if(param_cari.equals("")){
                            cursor = sqLiteDatabase.rawQuery("select uuid, no_urut, kelompok_doa_inggris, nama_doa_inggris, tulisan_arab, latin_inggris, arti_inggris, cara_membaca_inggris, keutamaan_inggris, sumber, hash, icon, direct from tb_data_doa where kelompok_doa_inggris=? order by no_urut asc", new String[]{nama_menu});
                        }else{
                            cursor = sqLiteDatabase.rawQuery("select uuid, no_urut, kelompok_doa_inggris, nama_doa_inggris, tulisan_arab, latin_inggris, arti_inggris, cara_membaca_inggris, keutamaan_inggris, sumber, hash, icon, direct from tb_data_doa where (nama_doa_inggris like ? or latin_inggris like ? or arti_inggris like ?) order by no_urut asc", new String[]{pola_cari, pola_cari, pola_cari});
                        }
                    } else {
                        if(param_cari.equals("")){
                            cursor = sqLiteDatabase.rawQuery("select uuid, no_urut, kelompok_doa_inggris, nama_doa_inggris, tulisan_arab, latin_inggris, arti_inggris, cara_membaca_inggris, keutamaan_inggris, sumber, hash, icon, direct from tb_data_doa where kelompok_doa_inggris=? order by no_urut asc", new String[]{nama_menu});
                        }else{
                            cursor = sqLiteDatabase.rawQuery("select uuid, no_urut, kelompok_doa_inggris, nama_doa_inggris, tulisan_arab, latin_inggris, arti_inggris, cara_membaca_inggris, keutamaan_inggris, sumber, hash, icon, direct from tb_data_doa where kelompok_doa_inggris=? and (nama_doa_inggris like ? or latin_inggris like ? or arti_inggris like ?) order by no_urut asc", new String[]{nama_menu, pola_cari, pola_cari, pola_cari});
                        }
                    }
                    // Check for empty data in Sqlite database table
                    if (cursor.getCount() == 0) {
                        // Same placeholder and disabling behaviour as the Indonesian branch.
                        searchView.setEnabled(false);
                        objModelClassArrayList_EN.clear();
                        objModelClassArrayList_EN.add(new Model_Content_EN_Activity("", "", "", "", "", "", "", "", "", "", "", "", ""));

                    } else {
                        searchView.setEnabled(true);
                        objModelClassArrayList_EN.clear();
                        while (cursor.moveToNext()) {
                            objModelClassArrayList_EN.add(new Model_Content_EN_Activity(
                                    cursor.getString(0),
                                    cursor.getString(1),
                                    cursor.getString(2),
                                    cursor.getString(3),
                                    cursor.getString(4),
                                    cursor.getString(5),
                                    cursor.getString(6),
                                    cursor.getString(7),
                                    cursor.getString(8),
                                    cursor.getString(9),
                                    cursor.getString(10),
                                    cursor.getString(11),
                                    cursor.getString(12)
                            ));
                        }
                    }
                    cursor.close();

                    objDatabaseRecyclerAdapter_EN = new DatabaseRecycler_Content_EN_Activity(objModelClassArrayList_EN, getApplicationContext());
                    objRecyclerView.hasFixedSize();
                    objRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    objRecyclerView.setAdapter(objDatabaseRecyclerAdapter_EN);

                }
            } else {
                // Reached only when getWritableDatabase returns null; a failure to open throws
                // instead and is handled by the catch below.
                Toast.makeText(this, "Database is null", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(this, "Error: " + e, Toast.LENGTH_LONG).show();
        } finally {
            dbOpenHelper.close();
        }
    }

    /**
     * Kept as fields, so when language is neither en nor in they retain whatever the previous
     * dialog call stored, or null on the first call.
     */
    String get_arti,get_latin;
    /**
     * Shows a cancelable dialog for one entry: the Arabic text is always displayed, and the
     * transliteration and meaning sections are hidden when their value is null, empty or a single
     * dash. The dialog is shown first and its views filled afterwards, which works because every
     * view is looked up from dialogView, the view the dialog already displays.
     */
    public void dialog_show_doa(String uuid, String title){
        dialog  = new AlertDialog.Builder(this);
        inflater        = getLayoutInflater();
        dialogView      = inflater.inflate(R.layout.layout_lihat_shortcut, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);

        final AlertDialog alertDialog = dialog.show();

	    final TextView nama_command = dialogView.findViewById(R.id.nama_command);
        nama_command.setText(title);

        final TextView tv_type              = dialogView.findViewById(R.id.tv_type);

        TextView tv_level         = dialogView.findViewById(R.id.tv_level);

        final LinearLayout kotak_arab = dialogView.findViewById(R.id.kotak_arab);

        final TextView judul_arab   = dialogView.findViewById(R.id.judul_arab);
        final TextView judul_latin = dialogView.findViewById(R.id.judul_latin);
        final TextView judul_arti    = dialogView.findViewById(R.id.judul_arti);

        final TextView arab      = dialogView.findViewById(R.id.arab);
        final TextView latin        = dialogView.findViewById(R.id.latin);
        final TextView arti          = dialogView.findViewById(R.id.arti);

        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();

        // Each get_data call reads one column of the row with this uuid; tulisan_arab is the same
        // for both languages, while the other two columns depend on language.
        String get_arab = databaseAccess.get_data(uuid,"tulisan_arab","tb_data_doa");
        if (language.equals("en")) {
            get_latin = databaseAccess.get_data(uuid, "latin_inggris", "tb_data_doa");
            get_arti = databaseAccess.get_data(uuid, "arti_inggris", "tb_data_doa");
            judul_arab.setText("Arabic");
            judul_latin.setText("Latin");
            judul_arti.setText("Meaning");
        } else if (language.equals("in")) {
            get_latin = databaseAccess.get_data(uuid, "latin", "tb_data_doa");
            get_arti = databaseAccess.get_data(uuid, "arti", "tb_data_doa");
            judul_arab.setText("Arab");
            judul_latin.setText("Latin");
            judul_arti.setText("Arti");
        }

        // Closed right after the three reads; the rest of the method only uses the fetched
        // strings.
        databaseAccess.close();

        // Html.fromHtml renders markup stored in the text columns instead of showing the tags
        // literally.
        arab.setText(Html.fromHtml(get_arab));
        // A single dash counts as no value, e.g. an entry whose latin is - shows only the Arabic
        // text and the meaning.
        if (get_latin == null || get_latin.equals("") || get_latin.equals("-")) {
            judul_latin.setVisibility(View.GONE);
            latin.setVisibility(View.GONE);
        } else {
            judul_latin.setVisibility(View.VISIBLE);
            latin.setVisibility(View.VISIBLE);
            latin.setText(Html.fromHtml(get_latin));
        }
        if (get_arti == null || get_arti.equals("") || get_arti.equals("-")) {
            judul_arti.setVisibility(View.GONE);
            arti.setVisibility(View.GONE);
        } else {
            judul_arti.setVisibility(View.VISIBLE);
            arti.setVisibility(View.VISIBLE);
            arti.setText(Html.fromHtml(get_arti));
        }

        final TextView btn_tutup = dialogView.findViewById(R.id.btn_tutup);
        final LinearLayout kotak_klikk = dialogView.findViewById(R.id.kotak_klikk);
        final ImageView btn_fav = dialogView.findViewById(R.id.btn_fav);

        // The close label follows the same language value as the headings above.
        if (language.equals("in")) {
            btn_tutup.setText("Tutup");
        } else if (language.equals("en")) {
            btn_tutup.setText("Close");
        }

        btn_tutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is posted 200 ms later on the thread that created the Handler, which
                // here is the UI thread handling the click.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss(); // When close dialog
                    }
                }, 200);
            }
        });

    }


    /**
     * Both ids are cut to their first 38 characters; AdsServe builds each from 10 + 1 + 16 + 1 +
     * 10 = 38 characters, so the whole string is kept.
     */
    private void initial_ad(){
        AdsServe ad_value   = new AdsServe();
        banner           = ad_value.getBanner().substring(0,38);
        interstisial     = ad_value.getInterstisial().substring(0,38);
    }

    /**
     * setAdSize must come before loadAd because an AdView needs its size set before it can load an
     * ad.
     */
    private void loadBanner(){
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size with screen width.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner,
     * e.g. 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
