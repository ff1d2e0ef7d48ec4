package com.lanvilia.prayerdoadzikir;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.prayerdoadzikir.dbhelper.DatabaseAccess;
import com.lanvilia.prayerdoadzikir.dbhelper.DatabaseOpenHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs each test as a fresh start of the app, on the bundled database, and walks its screens the
 * way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application context;

    @Before
    public void freshProcess() throws Exception {
        // A new process holds none of the app's singletons, and Android creates the manifest's
        // providers before the first activity.
        clearStatic(DatabaseAccess.class, "instance");
        clearStatic(Picasso.class, "singleton");
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Frames come as the clock moves, as on a screen, so the launcher's endless animations
        // do not hold the looper.
        ShadowChoreographer.setPaused(true);
        context = RuntimeEnvironment.getApplication();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected DatabaseAccess db() {
        DatabaseAccess access = DatabaseAccess.getInstance(context);
        access.open();
        return access;
    }

    /** Every value of the query's first column, read straight from the app's database. */
    protected List<String> column(String sql, String... args) {
        List<String> values = new ArrayList<>();
        DatabaseOpenHelper helper = new DatabaseOpenHelper(context);
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        } finally {
            helper.close();
        }
        return values;
    }

    /** How many database connections the process holds open. */
    protected static int openDatabases() throws Exception {
        Method active = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
        active.setAccessible(true);
        return ((List<?>) active.invoke(null)).size();
    }

    /** The intent the launcher sends, as the manifest declares it. */
    protected Intent launcher() {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    protected MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
    }

    /** Starts the activity that `from` asked for last, and checks it is of the given class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    protected MenuActivity openMenu(String language) {
        db().set_language(language);
        MainActivity main = launch();
        main.findViewById(R.id.btn_next).performClick();
        return follow(main, MenuActivity.class);
    }

    protected ContentActivity openGroup(String language, String group) {
        MenuActivity menu = openMenu(language);
        row(menu, group).performClick();
        return follow(menu, ContentActivity.class);
    }

    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The texts of the list's rows as they are drawn. */
    protected static List<String> rows(Activity activity) {
        settle();
        RecyclerView list = activity.findViewById(R.id.dataRV);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i).findViewById(R.id.sr_judul_menu)));
        }
        return texts;
    }

    /** Types the text into the screen's search field, submitted or not, and returns the rows. */
    protected static List<String> search(Activity activity, String text, boolean submit) {
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery(text, submit);
        return rows(activity);
    }

    protected static View row(Activity activity, String title) {
        List<String> texts = rows(activity);
        RecyclerView list = activity.findViewById(R.id.dataRV);
        return list.getChildAt(texts.indexOf(title)).findViewById(R.id.kotak_klik);
    }
}
