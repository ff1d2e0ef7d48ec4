/*
 * Shows the main menu: distinct prayer groups from tb_data_doa in a RecyclerView, named in the
 * stored language and filtered by the search text on each change. Choosing an entry starts an
 * activity named by a simple class name in this package, through do_activity or
 * do_activity_offline. A banner ad is built in onCreate from ids taken from AdsServe. An
 * interstitial is loaded and shown according to a counter that do_activity reads from the database
 * and updates through DatabaseAccess.
 */
package com.lanvilia.prayerdoadzikir;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.prayerdoadzikir.dbhelper.DatabaseAccess;
import com.lanvilia.prayerdoadzikir.dbhelper.DatabaseOpenHelper;
import com.lanvilia.prayerdoadzikir.model_recyclerdb_menuUtama.DatabaseRecycler_MenuActivity;
import com.lanvilia.prayerdoadzikir.model_recyclerdb_menuUtama.Model_MenuActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class MenuActivity extends AppCompatActivity {
    private DatabaseAccess databaseAccess;
    /**
     * Shared by every search query; each call to showValuesFromDatabases replaces it and closes it
     * after filling the list.
     */
    private Cursor objCursor;
    DatabaseRecycler_MenuActivity objDatabaseRecyclerAdapter;
    RecyclerView objRecyclerView;
    ArrayList<Model_MenuActivity> objModelClassArrayList;
    private Intent myIntent;

    SearchView searchView;
    private String cari;
    private String language;

    //AD
    private String interstitial, banner;
    private FrameLayout adContainerView;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Counter text read from the database; do_activity compares it with "0" to start loading an
     * interstitial and with "3" to reset it and show the ad.
     */
    private String get_interstisial_count;

    //inisialisasi dialog custom
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;

    private String id_user;

    /**
     * Keeps the first 38 characters of each id returned by AdsServe; a shorter string makes
     * substring throw. It must run before the AdView gets its unit id.
     */
    private void initial_ad() {
        AdsServe idAd = new AdsServe();
        this.banner = idAd.getBanner().substring(0, 38);
        this.interstitial = idAd.getInterstisial().substring(0, 38);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        initial_ad();
        adContainerView = findViewById(R.id.ad_view_container);

        // The AdView is created in code and added to the container; loadBanner sets its size
        // before loading, in that order.
        adView = new AdView(this);
        adView.setAdUnitId(banner);
        adContainerView.addView(adView);
        loadBanner();

        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();

        // The same row "1" that MainActivity writes when the user picks a language.
        language = databaseAccess.get_language("1");

        databaseAccess.close();


        if (language.equals("in")) {
            //DEFAULT - BAHASA INDONESIA
            setTitle("Doa & Dzikir Lengkap");
        } else if (language.equals("en")) {
            //CHANGE TO ENGLISH LANGUAGE
            setTitle("Muslim Prayers & Dhikr");
        }

        objRecyclerView = findViewById(R.id.dataRV);
        // Shared list that showValuesFromDatabases clears and refills on every query.
        objModelClassArrayList = new ArrayList<>();

        // Tapping anywhere on the collapsed SearchView expands it for typing.
        searchView = findViewById(R.id.searchView);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onActionViewExpanded();
            }
        });
        // An empty search text lists every group.
        cari = "";
        showValuesFromDatabases(cari);
        // Both submitting and every keystroke run a new query; returning false leaves SearchView's
        // default handling in place.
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

        databaseAccess.close();
    }

    //INTERSTITIAL
    public void loadAd() {
        // Loading is asynchronous: interstitialAd stays null until onAdLoaded runs, so a showAd
        // call just after loadAd has nothing to show unless an earlier load has finished.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this, interstitial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ads) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ads;

                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Does nothing while no loaded ad is held; the callbacks in loadAd clear the reference after
     * one showing.
     */
    private void showAd() {
        if (interstitialAd != null) {
            interstitialAd.show(MenuActivity.this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater mi = getMenuInflater();
        // The menu holds act_favorite, which opens SettingsActivity.
        mi.inflate(R.menu.menu_photoshop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.act_favorite) {
            try {
                // The class is looked up by its full name; if the lookup fails the error is
                // printed and the item still counts as handled.
                myIntent = new Intent(getApplicationContext(), Class.forName("com.lanvilia.prayerdoadzikir." + "SettingsActivity"));
                startActivity(myIntent);
                finish();
            } catch (ClassNotFoundException cex) {
                cex.printStackTrace();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the interstitial counter each time the menu comes back to the front.
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        get_interstisial_count = databaseAccess.get_interstitialCount();
        databaseAccess.close();
    }

    /**
     * True when an active network exists and is connected or connecting; with no active network it
     * returns false.
     */
    public boolean cek_koneksi_internet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        return connected;
    }

    /**
     * Opens a new writable database through DatabaseOpenHelper on every call and closes it in
     * finally. It selects distinct group name, icon and direct, ordered by no_urut. The search
     * text is bound as "%" + cari + "%", so typing "pagi" matches any group name containing
     * "pagi". A new adapter is then attached to the list.
     */
    public void showValuesFromDatabases(String cari) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = new DatabaseOpenHelper(this).getWritableDatabase();

            if (sqLiteDatabase != null) {
                // If the language is neither "in" nor "en", objCursor keeps its previous value. On
                // the first call it is null, and the exception is shown as a toast by the catch
                // below.
                if (language.equals("in")) {
                    //BAHASA INDONESIA
                    if (cari.equals("")) {
                        objCursor = sqLiteDatabase.rawQuery("select distinct kelompok_doa,icon,direct from tb_data_doa order by no_urut asc", null);
                    } else {
                        objCursor = sqLiteDatabase.rawQuery("select distinct kelompok_doa,icon,direct from tb_data_doa where kelompok_doa like ? order by no_urut asc", new String[]{"%" + cari + "%"});
                    }
                } else if (language.equals("en")) {
                    //BAHASA INGGRIS
                    if (cari.equals("")) {
                        objCursor = sqLiteDatabase.rawQuery("select distinct kelompok_doa_inggris,icon,direct from tb_data_doa order by no_urut asc", null);
                    } else {
                        objCursor = sqLiteDatabase.rawQuery("select distinct kelompok_doa_inggris,icon,direct from tb_data_doa where kelompok_doa_inggris like ? order by no_urut asc", new String[]{"%" + cari + "%"});
                    }
                }

                // With no matching rows, a single model with three empty strings is shown, so the
                // list shows one blank entry instead of none.
                if (objCursor.getCount() == 0) {
                    objModelClassArrayList.clear();
                    objModelClassArrayList.add(new Model_MenuActivity("", "", ""));
                } else {
                    objModelClassArrayList.clear();
                    while (objCursor.moveToNext()) {
                        // Columns 0, 1 and 2 follow the select order: group name, icon and direct.
                        objModelClassArrayList.add(new Model_MenuActivity(objCursor.getString(0), objCursor.getString(1), objCursor.getString(2)));
                    }
                }
                objCursor.close();

                objDatabaseRecyclerAdapter = new DatabaseRecycler_MenuActivity(objModelClassArrayList, getApplicationContext());
                objRecyclerView.hasFixedSize();
                objRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                objRecyclerView.setAdapter(objDatabaseRecyclerAdapter);
            } else {
                Toast.makeText(this, "Database is null", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            // Any failure during the query or list building is reported in a toast with the
            // exception text instead of stopping the activity.
            Toast.makeText(this, "Error: " + ex, Toast.LENGTH_LONG).show();
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * Reads the counter before calling set_interstitialCount, so the decisions below use the value
     * as it was before this call.
     */
    public void do_activity(String comname, String namamenu) {
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();

        this.get_interstisial_count = databaseAccess.get_interstitialCount();
        databaseAccess.set_interstitialCount();
        if (get_interstisial_count.equals("0")) {
            loadAd();
        }
        try {
            myIntent = new Intent(getApplicationContext(), Class.forName("com.lanvilia.prayerdoadzikir." + comname));
            myIntent.putExtra("nama_menu", namamenu);
            startActivity(myIntent);
        } catch (ClassNotFoundException clex) {
            clex.printStackTrace();
        }

        // The ad is shown only after the target activity has been started. If the load begun when
        // the counter was "0" has not finished, nothing is shown, but the counter is reset anyway.
        if (get_interstisial_count.equals("3")) {
            databaseAccess.reset_interstitialCount();
            showAd();
        }
        databaseAccess.close();
    }

    /**
     * Same navigation as do_activity, but the interstitial counter and ads are left untouched.
     */
    public void do_activity_offline(String comname, String namamenu) {
        try {
            myIntent = new Intent(this.getApplicationContext(), Class.forName("com.lanvilia.prayerdoadzikir." + comname));
            myIntent.putExtra("nama_menu", namamenu);
            startActivity(myIntent);
        } catch (ClassNotFoundException clex) {
            clex.printStackTrace();
        }
    }

    /**
     * The size must be set on the AdView before loadAd is called.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Works out the ad width in density-independent pixels as pixel width divided by density; for
     * example, 1080 px at density 3.0 gives 360. The SDK then returns the anchored adaptive size
     * for that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

}
