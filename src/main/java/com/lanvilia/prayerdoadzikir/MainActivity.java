/*
 * Shows the app's opening screen. It reads the saved language ("in", "en" or empty) through the
 * DatabaseAccess singleton and labels the screen in that language, or opens a language picker when
 * none is stored. It then loads a hadith for that language as HTML. It compares the stored
 * database version with DatabaseOpenHelper.database_version and, on a mismatch, deletes the
 * database and restarts the app. Each database use opens the shared DatabaseAccess instance and
 * closes it again. The Next button hands over to MenuActivity, and ambil_data_doa_json can fetch a
 * JSON file over HTTP and keep a private copy.
 */
package com.lanvilia.prayerdoadzikir;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvilia.prayerdoadzikir.APIModel.dataDoaDataModel;
import com.lanvilia.prayerdoadzikir.dbhelper.DatabaseAccess;
import com.lanvilia.prayerdoadzikir.dbhelper.DatabaseOpenHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    //inisialisasi variable
    private String get_language;
    /**
     * Stays "" until a stored language or a radio choice sets it to "in" or "en";
     * refresh_this_language chooses its texts and hadith from this field, not from a parameter.
     */
    private String language = "";
    public TextView NamaApp;
    public TextView TVAgree;
    public TextView BTNNext;
    TextView TVHadits;

    //inisialisasi animasi
    private Animation an_shake_20;
    private Animation an_sequential;
    private Animation an_sequential_cloud;
    private Animation an_slide_down;
    private Animation an_blink;
    private Animation an_blink1;
    private Animation an_blink2;
    private Animation an_fade_in;
    private Animation an_fade_out;
    private Animation an_move;
    private Animation an_rotate;
    private Animation an_slide_up;
    private Animation an_together;
    private Animation an_zoom_in;
    private Animation an_zoom_out;

    //inisialisasi database
    private DatabaseAccess databaseAccess;
    private String db_version;


    private List<dataDoaDataModel> listData = new ArrayList<>();
    /**
     * Number of characters taken per read when doa.json is read back; for example, a 250-character
     * file arrives as chunks of 100, 100 and 50.
     */
    final static int READ_BLOCK_SIZE = 100;
    /**
     * Holds the body of the last successful HTTP response, which is then written to doa.json.
     */
    public String data_json;

    //inisialisasi dialog custom
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Hiding the action bar and setting the fullscreen flag lets the opening screen use the
        // whole display.
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Starts the Mobile Ads SDK here, before MenuActivity requests any ads; the completion
        // status is ignored.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        //set id textview
        NamaApp = findViewById(R.id.tv_nama_app);
        TVAgree = findViewById(R.id.tv_agree);
        BTNNext = findViewById(R.id.btn_next);
        TVHadits = findViewById(R.id.tv_tampil_hadits);

        // The language is kept in the row with id "1"; the instance is closed right after the
        // read, and later blocks reopen it.
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        get_language = databaseAccess.get_language("1");
        databaseAccess.close();


        // Only "in", "en" and "" are handled; any other stored value leaves the layout's own texts
        // in place and leaves language as "".
        if (get_language.equals("in")) {
            language = get_language;
            //DEFAULT - BAHASA INDONESIA
            setTitle("Doa & Dzikir Lengkap");
            NamaApp.setText("Doa dan Dzikir Muslim");
            TVAgree.setText("Aplikasi ini didukung oleh iklan khusus. Dengan melanjutkan berarti Anda menyetujui Perjanjian dan Kebijakan Privasi dari Aplikasi.");
            BTNNext.setText("Berikutnya");
        } else if (get_language.equals("en")) {
            language = get_language;
            //CHANGE TO ENGLISH LANGUAGE
            setTitle("Muslim Prayers & Dhikr");
            NamaApp.setText("Muslim Prayers and Dhikr");
            TVAgree.setText("This application is supported by special advertisements. By continuing, you agree to the Agreement and Privacy Policy of This Application.");
            BTNNext.setText("Next");
        } else if (get_language.equals("")) {
            //FIRST TIME TO OPEN APPLICATION, USER WILL SHOW A DIALOG TO SELECT A LANGUAGE
            dialog_select_language();
        }

        //TAMPILKAN HADITS
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        String hadits = databaseAccess.get_hadits(get_language);
        TVHadits.setText(Html.fromHtml(String.valueOf(hadits)));
        databaseAccess.close();


        // Each animation is loaded from its resource here; four of them are started at the end of
        // onCreate.
        an_shake_20 = AnimationUtils.loadAnimation(this, R.anim.shake_20);
        an_sequential = AnimationUtils.loadAnimation(this, R.anim.sequential);
        an_sequential_cloud = AnimationUtils.loadAnimation(this, R.anim.sequential_cloud);
        an_blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        an_blink1 = AnimationUtils.loadAnimation(this, R.anim.blink1);
        an_blink2 = AnimationUtils.loadAnimation(this, R.anim.blink2);
        an_fade_in = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        an_fade_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        an_move = AnimationUtils.loadAnimation(this, R.anim.move);
        an_rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        an_slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        an_slide_down = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        an_together = AnimationUtils.loadAnimation(this, R.anim.together);
        an_zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        an_zoom_out = AnimationUtils.loadAnimation(this, R.anim.zoom_out);


        //CHECK UPDATE
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        db_version = databaseAccess.getVersiondb();

        if (!DatabaseOpenHelper.database_version.equals(db_version)) {
            Toast.makeText(this, "Update", Toast.LENGTH_LONG).show();
            update_aplikasi();
        }
        databaseAccess.close();


        //DIRECT TO MENU ACTIVITY PAGE
        BTNNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toMenuIntent = new Intent(MainActivity.this, MenuActivity.class);
                startActivity(toMenuIntent);
                finish();
            }
        });



        //APPLY ANIMATION TO OUR COMPONENT
        ImageView im = findViewById(R.id.imageView);
        ImageView im2 = findViewById(R.id.imageview2);
        im.startAnimation(an_fade_in);
        im2.startAnimation(an_sequential_cloud);
        BTNNext.startAnimation(an_blink);
        TVAgree.startAnimation(an_slide_down);

    }


    /**
     * Shows the language picker. The choice is saved as soon as a radio button changes, not when
     * the dialog is confirmed; the confirm button only dismisses the dialog.
     */
    public void dialog_select_language() {
        dialog = new AlertDialog.Builder(MainActivity.this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.layout_pilih_bahasa, null);
        dialog.setView(dialogView);
        // Not cancelable, so Back and outside touches cannot close it; only the confirm button
        // does.
        dialog.setCancelable(false);

        // show() returns the AlertDialog, which is kept final so the confirm listener can dismiss
        // it.
        final AlertDialog alertDialog = dialog.show();

        final TextView JudulDialog = dialogView.findViewById(R.id.tv_title);
        final TextView BTNConfirm = dialogView.findViewById(R.id.btn_confirm);
        final RadioGroup RGroup = dialogView.findViewById(R.id.rb);
        final RadioButton RBOne = dialogView.findViewById(R.id.rb_english);
        final RadioButton RBTwo = dialogView.findViewById(R.id.rb_indonesia);
        RGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice relabels the dialog in the chosen language, sets the language field
                // and then stores it and refreshes the screen through set_language.
                switch (checkedId) {
                    case R.id.rb_english:
                        JudulDialog.setText("Choose Language");
                        BTNConfirm.setText("Choose");
                        language = "en";
                        set_language(language);
                        break;
                    case R.id.rb_indonesia:
                        JudulDialog.setText("Pililh Bahasa");
                        BTNConfirm.setText("Pilih");
                        language = "in";
                        set_language(language);
                        break;
                }
            }
        });

        BTNConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Writes lang through DatabaseAccess, then calls refresh_this_language, which reads the field
     * language, so callers must set that field to the same value first.
     */
    public void set_language(String lang) {
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        databaseAccess.set_language(lang);
        refresh_this_language();
        databaseAccess.close();
    }

    public void refresh_this_language() {
        // Neither branch matches when language is "", so the texts are left unchanged, but the
        // hadith below is still reloaded.
        if (language.equals("in")) {
            //DEFAULT - BAHASA INDONESIA
            NamaApp.setText("Doa dan Dzikir Muslim");
            TVAgree.setText("Aplikasi ini didukung oleh iklan khusus. Dengan melanjutkan berarti Anda menyetujui Perjanjian dan Kebijakan Privasi dari Aplikasi.");
            BTNNext.setText("Berikutnya");
        } else if (language.equals("en")) {
            //CHANGE TO ENGLISH LANGUAGE
            NamaApp.setText("Muslim Prayers and Dhikr");
            TVAgree.setText("This application is supported by special advertisements. By continuing, you agree to the Agreement and Privacy Policy of This Application.");
            BTNNext.setText("Next");
        }

        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        String hadits = databaseAccess.get_hadits(language);
        TVHadits.setText(Html.fromHtml(String.valueOf(hadits)));
        databaseAccess.close();
    }

    /**
     * Deletes the database file through DatabaseOpenHelper and then starts MainActivity in a new,
     * cleared task. The process is ended afterwards so that the next start runs from scratch.
     */
    public void update_aplikasi() {
        Toast.makeText(this, "Updating Database", Toast.LENGTH_SHORT).show();
        //delete database
        DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(this);
        databaseOpenHelper.delete_database(this);

        //refresh aplikasi
        Intent mStartActivity = new Intent(getApplication(), MainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the existing task before the new MainActivity
        // starts, so no earlier screen stays below it.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mStartActivity);
        System.exit(0);
        finish();

    }

    /**
     * Fetches JSON text with a Volley GET request. On success it overwrites the private file
     * doa.json with the response, reads the file back and shows it in a toast. On error it shows
     * the copy saved last time instead. If no copy exists yet, openFileInput throws and the
     * exception is only printed.
     */
    public void ambil_data_doa_json() {
        Toast.makeText(this, "Hello World", Toast.LENGTH_SHORT).show();
        // The address can be replaced by setting the system property doa.json.url; otherwise the
        // default given here is used.
        String json_url = System.getProperty("doa.json.url", "https://doa-data.example/rest_api/app_doa/admin/doa.json");
        StringRequest get_jsonDataDoa = new StringRequest(Request.Method.GET, json_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //Called when response HTTP status is "200 OK"
                        data_json = response;
                        //Simpan data json ke dalam file doa.json
                        try {
                            // MODE_PRIVATE replaces any earlier contents of doa.json and keeps the
                            // file inside this app's storage.
                            FileOutputStream fOut = openFileOutput("doa.json", MODE_PRIVATE);
                            OutputStreamWriter osw = new OutputStreamWriter(fOut);
                            osw.write(data_json);
                            osw.close();
                            Toast.makeText(getBaseContext(), "File saved successfully!", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            FileInputStream fin = openFileInput("doa.json");
                            InputStreamReader isr = new InputStreamReader(fin);
                            char[] inputBuffer = new char[READ_BLOCK_SIZE];
                            String s = "";
                            int charRead;
                            // read returns -1 at end of file, which ends the loop; only the first
                            // charRead characters of the buffer are used, because a last short
                            // chunk leaves old characters behind them.
                            while ((charRead = isr.read(inputBuffer)) > 0) {
                                String readstring = String.copyValueOf(inputBuffer, 0,
                                charRead);
                                s += readstring;
                            }
                            isr.close();
                            Toast.makeText(MainActivity.this, s, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //Called when error in connection or cannot make connection
                        Toast.makeText(MainActivity.this, "Didn't Work", Toast.LENGTH_SHORT).show();
                        // Falls back to the copy saved by an earlier successful request, so
                        // without a connection the last downloaded data can still be shown.
                        try {
                            FileInputStream fin = openFileInput("doa.json");
                            InputStreamReader isr = new InputStreamReader(fin);
                            char[] inputBuffer = new char[READ_BLOCK_SIZE];
                            String s = "";
                            int charRead;
                            while ((charRead = isr.read(inputBuffer)) > 0) {
                                String readstring = String.copyValueOf(inputBuffer, 0,
                                charRead);
                                s += readstring;
                            }
                            isr.close();
                            Toast.makeText(MainActivity.this, s, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // A new queue is created on each call; the request runs in the background and Volley
        // delivers both callbacks on the main thread.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(get_jsonDataDoa);
    }
}
