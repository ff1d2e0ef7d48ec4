/*
 * Checks the screen that lists one group's prayers. Most tests reach it the way a user does: store
 * a language, launch, press Next, then tap a group on the menu. Drawn rows are compared with fixed
 * titles and with values read straight from tb_data_doa. The tests cover search inside the screen,
 * the dialog a tap opens and the timed closing of that dialog. One test builds the update screen
 * directly.
 */
package com.lanvilia.prayerdoadzikir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContentActivityTest extends AppTest {

    /**
     * Returns the view's text only while it is visible and null otherwise, so a test can assert
     * that a field was left out of the dialog rather than shown empty.
     */
    private static String shown(AlertDialog dialog, int id) {
        View view = dialog.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? text(view) : null;
    }

    @Test
    public void listsTheGroupWithItsHeaderInEachLanguage() {
        ContentActivity content = openGroup("in", "Doa Harian");
        assertEquals("Doa Harian", text(content.findViewById(R.id.nama_menu)));
        // The header row's text is read from the record with an empty uuid instead of being
        // written here; it is drawn first, and its click target is disabled while prayer rows stay
        // enabled.
        List<String> heading = column("select tulisan_arab from tb_data_doa where uuid=''");
        assertEquals(Arrays.asList(heading.get(0), "Doa Sebelum Makan", "Doa Sesudah Makan", "Doa Sebelum Tidur"),
                rows(content));
        assertFalse(row(content, heading.get(0)).isEnabled());
        assertTrue(row(content, "Doa Sebelum Makan").isEnabled());

        // The English "Morning Dhikr" group draws no header row, only its two prayers.
        content = openGroup("en", "Morning Dhikr");
        assertEquals(Arrays.asList("Glorification", "Declaration of Oneness"), rows(content));
    }

    @Test
    public void aGroupWithoutRowsShowsABlankRowAndDisablesSearch() {
        db().set_language("en");
        // Opens the screen with nothing but the "nama_menu" extra, for a group name that is not
        // among the English menu rows, so the query matches no records.
        Intent intent = new Intent(context, ContentActivity.class).putExtra("nama_menu", "Evening Dhikr");
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // With nothing to show, the list still draws one row with empty text and the search field
        // is disabled.
        assertEquals(Collections.singletonList(""), rows(content));
        assertFalse(content.findViewById(R.id.searchView).isEnabled());
    }

    @Test
    public void searchStaysInTheGroupOverNameLatinAndMeaning() throws Exception {
        ContentActivity content = openGroup("in", "Doa Harian");
        // The open connection count is taken before searching and compared after, so the four
        // searches must leave it unchanged.
        int open = openDatabases();
        // "makan" matches two names, "ahyaa" matches only a Latin text and "neraka" only a
        // meaning. "Tasbih" finds nothing within this group and gives the blank row.
        assertEquals(Arrays.asList("Doa Sebelum Makan", "Doa Sesudah Makan"), search(content, "makan", false));
        assertEquals(Collections.singletonList("Doa Sebelum Tidur"), search(content, "ahyaa", false));
        assertEquals(Collections.singletonList("Doa Sebelum Makan"), search(content, "neraka", false));
        assertEquals(Collections.singletonList(""), search(content, "Tasbih", false));
        assertFalse(content.findViewById(R.id.searchView).isEnabled());
        assertEquals(open, openDatabases());
    }

    @Test
    public void searchInAllSpansEveryGroup() {
        ContentActivity content = openGroup("en", "ALL");
        // ALL opens with two rows, yet "glory" finds "Glorification", which is not one of them, so
        // search here covers every group and not just the rows shown.
        assertEquals(Arrays.asList("Seeking Forgiveness", "Magnification"), rows(content));
        assertEquals(Collections.singletonList("Glorification"), search(content, "glory", false));
    }

    @Test
    public void tapOpensThePrayerAndCloseDismissesAfterADelay() {
        ContentActivity content = openGroup("in", "Doa Harian");
        row(content, "Doa Sebelum Makan").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog uses the Indonesian headings "Latin" and "Arti", and its Arabic text is
        // checked against the d-001 record.
        assertEquals("Doa Sebelum Makan", shown(dialog, R.id.nama_command));
        assertEquals(column("select tulisan_arab from tb_data_doa where uuid='d-001'").get(0), shown(dialog, R.id.arab));
        assertEquals("Latin", shown(dialog, R.id.judul_latin));
        assertTrue(shown(dialog, R.id.latin).startsWith("Allaahumma"));
        assertEquals("Arti", shown(dialog, R.id.judul_arti));
        assertTrue(shown(dialog, R.id.arti).startsWith("Ya Allah"));

        // The dialog is still showing after 150 ms of looper time and gone after 250 ms, so
        // closing waits more than 150 ms and at most 250 ms.
        dialog.findViewById(R.id.btn_tutup).performClick();
        assertEquals("Tutup", text(dialog.findViewById(R.id.btn_tutup)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDashLatinIsHiddenWithItsHeading() {
        ContentActivity content = openGroup("en", "ALL");
        // As the test name says, this record's Latin is a dash. Both the Latin field and its
        // heading are hidden, while the English heading and the "Close" label show.
        row(content, "Magnification").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(null, shown(dialog, R.id.judul_latin));
        assertEquals(null, shown(dialog, R.id.latin));
        assertEquals("Meaning", shown(dialog, R.id.judul_arti));
        assertEquals("Allah is the Greatest.", shown(dialog, R.id.arti));
        assertEquals("Close", text(dialog.findViewById(R.id.btn_tutup)));
    }

    @Test
    public void updateScreenShowsItsLayout() {
        // Built without an intent; only the first child of the content's root layout is checked.
        UpdateDatabaseActivity update = Robolectric.buildActivity(UpdateDatabaseActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) update.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof ProgressBar);
    }
}
