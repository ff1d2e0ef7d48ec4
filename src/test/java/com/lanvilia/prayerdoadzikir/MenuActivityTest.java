/*
 * Checks the group menu: its titles and icons in each stored language, the search filter, and taps
 * that open a group and count toward an interstitial ad only while a network is active. It also
 * checks the banner on the menu and content screens and the settings item. Ad activity is observed
 * through messages logged under the tag "Ads", which the ad classes write for each request.
 */
package com.lanvilia.prayerdoadzikir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class MenuActivityTest extends AppTest {

    private static boolean logged(String message) {
        // True when any "Ads" log message starts with the prefix.
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith(message));
    }

    @Test
    public void listsTheGroupsInTheStoredLanguageWithTheirIcons() throws Exception {
        MenuActivity menu = openMenu("en");
        assertEquals("Muslim Prayers & Dhikr", menu.getTitle().toString());
        assertEquals(Arrays.asList("Daily Prayers", "Morning Dhikr", "ALL"), rows(menu));
        RecyclerView list = menu.findViewById(R.id.dataRV);
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.imageView);
            // Icons load through Picasso away from the main thread. Each row waits up to 100
            // rounds, each a 50 ms real sleep plus 250 ms of looper time, before it must have a
            // drawable.
            for (int wait = 0; icon.getDrawable() == null && wait < 100; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            assertNotNull(icon.getDrawable());
        }

        menu = openMenu("in");
        assertEquals("Doa & Dzikir Lengkap", menu.getTitle().toString());
        assertEquals(Arrays.asList("Doa Harian", "Dzikir Pagi", "ALL"), rows(menu));
    }

    @Test
    public void searchFiltersTheGroupsAndShowsABlankRowWithoutMatch() throws Exception {
        MenuActivity menu = openMenu("in");
        // Searching, typed or submitted, must not leave extra database connections open.
        int open = openDatabases();
        assertEquals(Collections.singletonList("Dzikir Pagi"), search(menu, "pagi", false));
        // A query that matches nothing gives one blank row; an empty query brings back all three
        // groups.
        assertEquals(Collections.singletonList(""), search(menu, "zzz", true));
        assertEquals(open, openDatabases());

        menu = openMenu("en");
        assertEquals(Collections.singletonList("Morning Dhikr"), search(menu, "morn", true));
        assertEquals(3, search(menu, "", false).size());
    }

    @Test
    public void tapOpensTheGroupAndCountsTapsForTheInterstitialOnline() {
        MenuActivity menu = openMenu("en");
        ShadowLog.clear();
        row(menu, "Morning Dhikr").performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Morning Dhikr", next.getStringExtra("nama_menu"));
        // One online tap stores "1" and logs an interstitial request with the result "3 No fill".
        // After three more taps the stored count reads "0" again.
        assertEquals("1", db().get_interstitialCount());
        assertTrue(logged("interstitial " + new AdsServe().getInterstisial() + ": 3 No fill"));

        row(menu, "ALL").performClick();
        row(menu, "ALL").performClick();
        row(menu, "ALL").performClick();
        assertEquals("0", db().get_interstitialCount());
    }

    @Test
    public void tapOpensTheGroupWithoutCountingOffline() {
        MenuActivity menu = openMenu("in");
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // A null active network makes the device offline. The group still opens, but the count
        // stays at "0".
        shadowOf(connectivity).setActiveNetworkInfo(null);
        row(menu, "Doa Harian").performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Doa Harian", next.getStringExtra("nama_menu"));
        assertEquals("0", db().get_interstitialCount());
    }

    @Test
    public void menuAndContentEachLoadAnAdaptiveBanner() {
        ShadowLog.clear();
        MenuActivity menu = openMenu("en");
        row(menu, "ALL").performClick();
        ContentActivity content = follow(menu, ContentActivity.class);
        for (Activity activity : Arrays.asList(menu, content)) {
            FrameLayout container = activity.findViewById(R.id.ad_view_container);
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
        // Each screen logs one banner load for the unit id from AdsServe, with a size such as
        // "360x51_as": width 360 over 7 gives 51, kept within 50 to 90. Two matching lines prove
        // each screen loaded exactly one banner.
        String banner = new AdsServe().getBanner();
        assertEquals(38, banner.length());
        long loads = ShadowLog.getLogsForTag("Ads").stream()
                .filter(log -> log.msg.matches("banner " + banner + " \\d+x\\d+_as: no fill")).count();
        assertEquals(2, loads);
    }

    @Test
    public void settingsItemOpensSettingsAndFinishesTheMenu() {
        MenuActivity menu = openMenu("en");
        // The item with id act_favorite opens settings and finishes the menu.
        assertTrue(shadowOf(menu).clickMenuItem(R.id.act_favorite));
        follow(menu, SettingsActivity.class);
        assertTrue(menu.isFinishing());
    }
}
