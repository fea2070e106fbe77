/*
 * Checks how DownloadConfig applies a remote JSON config served by a MockWebServer, whose address
 * replaces the config.base.url system property during each test. Each fetch queues one response,
 * starts DownloadConfig, blocks until the server has the request and then pauses for the callback.
 * The first entry of the data-pdf array sets the replacement package, ad priority, ad interval and
 * store flag in the PDF_DATA preferences, while an empty array or a dropped connection changes
 * nothing. AllPdfFileActivity is then built to check that the new-version view follows the stored
 * store flag.
 */
package com.prilaria.pdfreader.pdfeditor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.prilaria.pdfreader.pdfeditor.free.util.Constant;
import com.prilaria.pdfreader.pdfeditor.free.util.money.download.DownloadConfig;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AllPdfFileActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds the property as it was when the test instance was built, before setUp points it at the
     * mock server, so that tearDown can put it back.
     */
    private final String closedPort = System.getProperty("config.base.url");
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = AppHost.start(true);
        prefs = app.getSharedPreferences(Constant.PDF_DATA, Context.MODE_PRIVATE);
        server.start();
        // From here on, fetches in the test are expected to reach this server.
        System.setProperty("config.base.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty("config.base.url", closedPort);
        server.shutdown();
    }

    // Fetches once and gives the callback time to finish.
    private void fetch(MockResponse response) throws Exception {
        server.enqueue(response);
        new DownloadConfig().Instance(app);
        // Blocks until the request arrives, so the pause below starts only once the fetch has gone
        // out.
        server.takeRequest();
        Thread.sleep(500);
    }

    @Test
    public void firstServedEntryIsSavedAndAnOffStoreAppShowsTheUpdateView() throws Exception {
        fetch(new MockResponse().setBody("{\"data-pdf\":[{\"is-on-playstore\":false,\"ads-prio\":2,"
                + "\"time-ads-in\":45,\"pkn-replace\":\"com.example.next\"},{\"ads-prio\":9}]}"));
        // The save may still land after the fixed pause, so the test polls for the key before
        // reading any values.
        AppHost.waitFor(() -> prefs.contains(Constant.PKN_REPLACE));
        assertEquals("com.example.next", prefs.getString(Constant.PKN_REPLACE, null));
        // 2 comes from the first entry; the second entry's ads-prio of 9 is not applied.
        assertEquals(2, prefs.getInt(Constant.ADS_PRIORITY, 0));
        assertEquals(45, prefs.getInt(Constant.TIME_ADS_BETTWEN_IN_APP, 0));
        // The default is true, so false can only come from the stored is-on-playstore value.
        assertFalse(prefs.getBoolean(Constant.IS_ON_IN_PLAYSTORE, true));

        AllPdfFileActivity main = Robolectric.buildActivity(AllPdfFileActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvNewVersion).getVisibility());
    }

    @Test
    public void emptyListAndFailureLeaveThePreferences() throws Exception {
        // commit writes synchronously, so the seeded 7 is in place before either fetch.
        prefs.edit().putInt(Constant.ADS_PRIORITY, 7).commit();
        fetch(new MockResponse().setBody("{\"data-pdf\":[]}"));
        fetch(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertEquals(7, prefs.getInt(Constant.ADS_PRIORITY, 0));
        assertFalse(prefs.contains(Constant.PKN_REPLACE));

        AllPdfFileActivity main = Robolectric.buildActivity(AllPdfFileActivity.class).setup().get();
        // With no store flag saved, the new-version view stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tvNewVersion).getVisibility());
    }
}
