/*
 * Checks the launch screen. On first start a language dialog appears that the user cannot cancel,
 * and each radio button stores its language and redraws the screen at once. Later starts apply the
 * stored language and show no dialog. assertTexts compares the app name and button text exactly,
 * but checks the hadith only as one of the values in the chosen column.
 */
package com.lanvilia.prayerdoadzikir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTest {

    private void assertTexts(MainActivity main, String name, String next, String hadithColumn) {
        assertEquals(name, text(main.findViewById(R.id.tv_nama_app)));
        assertEquals(next, text(main.findViewById(R.id.btn_next)));
        String hadith = text(main.findViewById(R.id.tv_tampil_hadits));
        // The column name is joined into the SQL text, so only fixed column names from these tests
        // are passed.
        assertTrue(hadith, column("select " + hadithColumn + " from hadits").contains(hadith));
    }

    @Test
    public void firstLaunchAsksForTheLanguageAndRedrawsInEachChoice() {
        MainActivity main = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        // Each choice is written to the database as soon as it is clicked, before confirm; confirm
        // only closes the dialog.
        dialog.findViewById(R.id.rb_english).performClick();
        assertEquals("en", db().get_language("1"));
        assertTexts(main, "Muslim Prayers and Dhikr", "Next", "hadits_inggris");
        assertTrue(text(main.findViewById(R.id.tv_agree)).startsWith("This application"));

        dialog.findViewById(R.id.rb_indonesia).performClick();
        assertEquals("in", db().get_language("1"));
        assertTexts(main, "Doa dan Dzikir Muslim", "Berikutnya", "hadits");
        assertTrue(text(main.findViewById(R.id.tv_agree)).startsWith("Aplikasi ini"));

        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterLaunchShowsTheStoredLanguageAndNextOpensTheMenu() {
        db().set_language("en");
        MainActivity main = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The window title is "&" while the on-screen name is "and", so the two are checked apart.
        assertEquals("Muslim Prayers & Dhikr", main.getTitle().toString());
        assertTexts(main, "Muslim Prayers and Dhikr", "Next", "hadits_inggris");

        db().set_language("in");
        main = launch();
        assertEquals("Doa & Dzikir Lengkap", main.getTitle().toString());
        assertTexts(main, "Doa dan Dzikir Muslim", "Berikutnya", "hadits");

        // Next starts the menu and finishes the launch screen.
        main.findViewById(R.id.btn_next).performClick();
        follow(main, MenuActivity.class);
        assertTrue(main.isFinishing());
    }
}
