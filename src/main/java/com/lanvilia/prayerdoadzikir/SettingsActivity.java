/*
 * Settings screen that reads the stored language code, preselects the matching radio button, and
 * writes a new code to the settings table as soon as a button is checked. It updates the title and
 * the save button text to match. The Save button only opens MenuActivity and finishes this screen.
 * Back is suppressed, so Save is the only way out. onCreate opens the shared DatabaseAccess
 * singleton, and every set_language call closes that same instance.
 */
package com.lanvilia.prayerdoadzikir;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvilia.prayerdoadzikir.dbhelper.DatabaseAccess;

public class SettingsActivity extends AppCompatActivity {
    private DatabaseAccess databaseAccess;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        // get_language ignores its argument. If it returns an empty string, neither branch below
        // matches, so no button is checked and the layout defaults stay.
        language = databaseAccess.get_language("1");

        final RadioGroup radiogroup = findViewById(R.id.rb);
        final RadioButton RBEnglish = findViewById(R.id.rb_english);
        final RadioButton RBIndonesian = findViewById(R.id.rb_indonesia);
        final TextView BTNSave = findViewById(R.id.btn_save);

        // The listener is registered before the initial check below. Calling radiogroup.check
        // therefore fires it if the checked id changes, which writes the same language back and
        // closes the database.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_english:
                        language = "en";
                        set_language(language);
                        setTitle("Muslim Prayers & Dhikr");
                        BTNSave.setText("Save");
                        break;
                    case R.id.rb_indonesia:
                        language = "in";
                        set_language(language);
                        setTitle("Doa & Dzikir Lengkap");
                        BTNSave.setText("Simpan");
                        break;

                }
            }
        });

        if (language.equals("in")) {
            setTitle("Doa & Dzikir Lengkap");
            BTNSave.setText("Simpan");
            // The Indonesian button is assumed to be child index 1 and English index 0; reordering
            // the RadioGroup's children in the layout would select the wrong language.
            radiogroup.check(radiogroup.getChildAt(1).getId());
        } else if (language.equals("en")) {
            setTitle("Muslim Prayers & Dhikr");
            BTNSave.setText("Save");
            radiogroup.check(radiogroup.getChildAt(0).getId());
        }

        BTNSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is already saved by the radio listener, so Save only navigates.
                startActivity(new Intent(getApplicationContext(), MenuActivity.class));
                finish();
            }
        });
    }

    /**
     * Each call opens, writes and closes. Because DatabaseAccess is a singleton, this close also
     * closes the handle that onCreate opened.
     */
    public void set_language(String language) {
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        databaseAccess.set_language(language);
        databaseAccess.close();
    }

    /**
     * The empty body replaces the default back behaviour, so pressing back does nothing.
     */
    @Override
    public void onBackPressed() {

    }
}
