/*
 * Covers the data layer: the database version check at launch, the JSON download with its saved
 * fallback, the write calls of DatabaseAccess, the single-column reads and the paths of the
 * Retrofit interface. Network tests run against a local HttpServer on a free port. The download
 * test points the app at that server through the system property "doa.json.url", and results are
 * read from Robolectric's toast record. Global state these tests change (the static database
 * version, the security manager and the system property) is restored in finally blocks.
 */
package com.lanvilia.prayerdoadzikir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanvilia.prayerdoadzikir.API.dataDoaDataModel;
import com.lanvilia.prayerdoadzikir.APIModel.dataDoaResponseModel;
import com.lanvilia.prayerdoadzikir.dbhelper.DatabaseAccess;
import com.lanvilia.prayerdoadzikir.dbhelper.DatabaseOpenHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataTest extends AppTest {

    /**
     * Thrown by the installed security manager so that a System.exit during launch becomes an
     * exception carrying its status instead of ending the test JVM.
     */
    private static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    @Test
    public void aNewDatabaseVersionDeletesTheFileAndRelaunchesTheApp() {
        File file = context.getDatabasePath("dzikir.avi");
        String bundled = DatabaseOpenHelper.database_version;
        // A static field, so setting it to "2" affects the whole process; the bundled value is put
        // back in the finally block below.
        DatabaseOpenHelper.database_version = "2";
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission makes the manager block nothing except exit.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        ExitCalled exit = null;
        try {
            launch();
        } catch (Throwable thrown) {
            // The exit can surface wrapped by the activity framework, so the whole cause chain is
            // searched. If no ExitCalled is found, exit stays null and the status check below
            // fails with a NullPointerException.
            for (Throwable cause = thrown; cause != null; cause = cause.getCause()) {
                if (cause instanceof ExitCalled) {
                    exit = (ExitCalled) cause;
                }
            }
        } finally {
            System.setSecurityManager(null);
            DatabaseOpenHelper.database_version = bundled;
        }
        assertEquals(0, exit.status);
        assertFalse(file.exists());
        Intent relaunch = shadowOf(context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Masking with the three flags checks that NEW_TASK, CLEAR_TASK and CLEAR_TOP are all set
        // and ignores any other bits.
        assertEquals(flags, relaunch.getFlags() & flags);
        assertEquals("Updating Database", ShadowToast.getTextOfLatestToast());
    }

    /** A local server that answers every request under the path with the body. */
    private static HttpServer serve(String path, String json) throws Exception {
        // Port 0 lets the system pick a free port, which callers read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request under the path gets status 200 and the same body, with its exact byte
        // length as the content length.
        server.createContext(path, exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Fetches, waits for as many toasts as texts are given, and checks each was shown, the last one last. */
    private void download(MainActivity main, String... texts) throws Exception {
        // Resets the toast record so the counts below cover only this fetch.
        ShadowToast.reset();
        main.ambil_data_doa_json();
        // The fetch answers on another thread, so each round sleeps 50 ms of real time and then
        // runs 50 ms of main-looper time. It stops once enough toasts exist or after 200 rounds,
        // about 10 s.
        for (int wait = 0; ShadowToast.shownToastCount() < texts.length && wait < 200; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(texts.length, ShadowToast.shownToastCount());
        for (String text : texts) {
            assertTrue(text, ShadowToast.showedToast(text));
        }
        assertEquals(texts[texts.length - 1], ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesTheJsonAndFallsBackToTheSavedCopy() throws Exception {
        String json = "[{\"uuid\":\"d-001\",\"nama_doa\":\"Doa Sebelum Makan\"}]";
        HttpServer server = serve("/doa.json", json);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/doa.json";
        // Read by the app when it fetches, so it is set before launch and cleared in finally.
        System.setProperty("doa.json.url", url);
        try {
            db().set_language("en");
            MainActivity main = launch();
            // On success the toasts are "Hello World", "File saved successfully!" and then the
            // JSON itself, which is also written to doa.json in the app's files.
            download(main, "Hello World", "File saved successfully!", json);
            try (FileInputStream saved = context.openFileInput("doa.json")) {
                assertEquals(json, new String(saved.readAllBytes(), StandardCharsets.UTF_8));
            }

            server.stop(0);
            // With the server stopped the fetch toasts "Didn't Work" but still shows the saved
            // JSON. After the file is deleted only the first two toasts appear, so the fallback
            // reads that file.
            download(main, "Hello World", "Didn't Work", json);

            assertTrue(context.deleteFile("doa.json"));
            download(main, "Hello World", "Didn't Work");
        } finally {
            // Stopping again here also covers a failure that happens before the first stop.
            server.stop(0);
            System.clearProperty("doa.json.url");
        }
    }

    @Test
    public void prayerListAndFavouriteCallsChangeTheirTables() {
        DatabaseAccess access = db();
        access.insert_doa("Doa Masuk Masjid", "Allaahummaf tah lii abwaaba rahmatik");
        // The new row's id is read back by name from daftar_doa_harian and then used by the edit,
        // the reads and the delete.
        String id = column("select id from daftar_doa_harian where nama_doa='Doa Masuk Masjid'").get(0);
        access.edit_doa(id, "Doa Keluar Masjid", "Allaahumma innii as-aluka min fadlik");
        assertEquals("Doa Keluar Masjid", access.get_hadits(id, "nama_doa", "daftar_doa_harian"));
        assertEquals("Allaahumma innii as-aluka min fadlik", access.get_hadits(id, "isi_doa", "daftar_doa_harian"));
        access.hapus_doa(id);
        // Reading a deleted row through get_hadits gives the empty string.
        assertEquals("", access.get_hadits(id, "nama_doa", "daftar_doa_harian"));

        access.set_fav("1", "0");
        access.set_fav("2", "1");
        assertEquals(Arrays.asList("1", "0"), column("select favorite from linux_command order by id"));
        // After set_fav("1", "2") the favorite column of row 1 holds SQL NULL, so the value "2" is
        // not stored as given.
        access.set_fav("1", "2");
        assertEquals(Collections.singletonList(null), column("select favorite from linux_command where id=1"));
    }

    @Test
    public void singleColumnReadsFindTheirRow() {
        DatabaseAccess access = db();
        assertEquals(column("select hadits_inggris from hadits where id=2").get(0), access.get_hadits("2", "hadits_inggris", "hadits"));
        assertEquals("Tahlil", access.get_data("d-005", "nama_doa", "tb_data_doa"));
        // get_data also returns the empty string for a uuid that matches no row.
        assertEquals("", access.get_data("none", "nama_doa", "tb_data_doa"));
    }

    @Test
    public void restInterfacePostsToItsAdminPaths() throws Exception {
        // The server answers every path under admin/ with one JSON object.
        HttpServer server = serve("/rest_api/app_doa/admin/", "{\"uuid\":\"d-001\",\"nama_doa\":\"Doa Sebelum Makan\"}");
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/rest_api/app_doa/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            // The interface comes from the API package, while the record it returns is the
            // APIModel class of the same name; this is why the cast below uses the full name.
            dataDoaDataModel api = retrofit.create(dataDoaDataModel.class);
            Call<dataDoaResponseModel> call = api.getAllDoa();
            // Only the request is built here, not sent: it must be a POST whose path resolves
            // under the base URL to admin/getAllDoa.php.
            assertEquals("POST", call.request().method());
            assertEquals("/rest_api/app_doa/admin/getAllDoa.php", call.request().url().encodedPath());

            // This call is sent to the local server, and Gson parses the body into the record.
            Response<?> single = api.ardRetrieveDataSingle("d-001").execute();
            assertEquals("Doa Sebelum Makan", ((com.lanvilia.prayerdoadzikir.APIModel.dataDoaDataModel) single.body()).getNama_doa());
        } finally {
            server.stop(0);
        }
    }
}
