/*
 * Shows the activity_update_database layout; it does no database or network work itself.
 */
package com.lanvilia.prayerdoadzikir;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateDatabaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_database);
    }
}
