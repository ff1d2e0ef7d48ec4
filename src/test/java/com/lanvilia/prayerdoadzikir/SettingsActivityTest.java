/*
 * Goes from the English menu into settings, where English is checked, and switches to Indonesian.
 * The change must be stored and the title and save label redrawn before anything is saved. Back
 * leaves the screen open. Save finishes it and starts a menu listing the Indonesian groups.
 */
package com.lanvilia.prayerdoadzikir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import org.junit.Test;

import java.util.Arrays;

public class SettingsActivityTest extends AppTest {

    @Test
    public void switchesTheLanguageAtOnceAndSaveReturnsToTheMenu() {
        MenuActivity menu = openMenu("en");
        shadowOf(menu).clickMenuItem(R.id.act_favorite);
        SettingsActivity settings = follow(menu, SettingsActivity.class);
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_english)).isChecked());
        assertEquals("Muslim Prayers & Dhikr", settings.getTitle().toString());
        assertEquals("Save", text(settings.findViewById(R.id.btn_save)));

        settings.findViewById(R.id.rb_indonesia).performClick();
        assertEquals("in", db().get_language("1"));
        assertEquals("Doa & Dzikir Lengkap", settings.getTitle().toString());
        assertEquals("Simpan", text(settings.findViewById(R.id.btn_save)));

        // Back does not finish this screen, so Save is the only way out the test takes.
        settings.onBackPressed();
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.btn_save).performClick();
        assertTrue(settings.isFinishing());
        menu = follow(settings, MenuActivity.class);
        assertEquals(Arrays.asList("Doa Harian", "Dzikir Pagi", "ALL"), rows(menu));
    }
}
