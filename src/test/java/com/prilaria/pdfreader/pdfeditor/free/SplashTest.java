/*
 * Follows WellcomeActivity from launch to the next screen by advancing the main looper's clock.
 * With no ad ready, it starts AllPdfFileActivity after more than 4000 and at most 4600 ms and then
 * finishes; with the interstitial fill flag set, it moves on as soon as queued work runs. Without
 * storage permission it asks for it, and a refusal finishes the splash without starting anything.
 * A PDF sent in with ACTION_VIEW is passed to the main screen as a PDF_DATA extra, and the main
 * screen then opens ViewerPdfActivity on it. This works even for a file outside the scanned
 * storage, which then gets no stored record.
 */
package com.prilaria.pdfreader.pdfeditor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.CheckPermissionLib;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AllPdfFileActivity;
import com.prilaria.pdfreader.pdfeditor.free.view.splash.WellcomeActivity;
import com.prilaria.pdfreader.pdfeditor.free.view.viewer.ViewerPdfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launchOpensMainScreenWhenTheTimerEnds() throws Exception {
        AppHost.start(true);
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        // At 4000 ms of looper time, nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 600 ms more, 4600 in total, is enough: the timer fires somewhere in between, and the
        // splash finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AllPdfFileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchMovesOnAsSoonAsTheInterstitialLoads() throws Exception {
        AppHost.start(true);
        // A static fill flag on com.facebook.ads.InterstitialAd, set before the splash is built;
        // after that, a plain idle with no clock advance reaches the main screen.
        com.facebook.ads.InterstitialAd.fill = true;
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AllPdfFileActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedPermissionClosesTheSplash() throws Exception {
        AppHost.start(false);
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        // Robolectric records requestPermissions as a started intent with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // The queue held only the permission request; the main screen was not started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The result is delivered by hand, since Robolectric does not answer permission requests.
        splash.onRequestPermissionsResult(CheckPermissionLib.MY_PERMISSIONS_REQUEST,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        // Nothing further is started after the refusal.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void pdfOpenedFromOutsideReachesTheViewer() throws Exception {
        AppHost.start(true);
        File file = AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, main.getAction());
        // The splash forwards a PDFModel for the incoming file under PDF_DATA and keeps the
        // ACTION_VIEW action.
        assertEquals(file.getPath(), ((PDFModel) main.getSerializableExtra("PDF_DATA")).getPath());
        // Building the main screen from the forwarded intent makes it open the viewer at once.
        AllPdfFileActivity home = Robolectric.buildActivity(AllPdfFileActivity.class, main).setup().get();

        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewerPdfActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets a file URI for the same path, plus the model in PDF_DATA.
        assertEquals(Uri.fromFile(file), viewer.getData());
        assertEquals(file.getPath(), ((PDFModel) viewer.getSerializableExtra("PDF_DATA")).getPath());
    }

    @Test
    public void pdfOpenedFromOutsideThatTheListLacksStillOpens() throws Exception {
        Application app = AppHost.start(true);
        File file = new File(app.getCacheDir(), "attachment.pdf");
        // Copied into the cache directory, outside external storage, so the media scan never lists
        // it; the sample path is relative to the working directory.
        Files.copy(new File("stubs/samples", "user-guide.pdf").toPath(), file.toPath());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        AllPdfFileActivity home = Robolectric.buildActivity(AllPdfFileActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();

        ViewerPdfActivity viewer = Robolectric.buildActivity(ViewerPdfActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The content view's first child is the vertical layout built in MuPDFActivity, and that
        // layout's first child is the info text.
        ViewGroup layout = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // The text is the URI's last segment and the page count; the sample is expected to hold
        // three page markers.
        assertEquals("attachment.pdf\n3 pages", ((TextView) layout.getChildAt(0)).getText().toString());
        // Opening a file that the list lacks leaves no record under its path.
        assertNull(AppHost.stored(file.getPath()));
    }
}
