/*
 * Tests ViewerPdfActivity, which inherits the favorite button and banner container declared on
 * MuPDFActivity; the test reaches them by reflection. Each test opens the viewer with an
 * ACTION_VIEW intent for a placed sample file and a PDFModel in PDF_DATA. Opening stores the file
 * as recent with a positive update time, and each tap on the favorite button flips the stored
 * favorite and its icon. With interstitial and banner fill flags on and an interstitial loaded
 * beforehand, opening records a last-show time and puts an AdView into a visible banner container.
 */
package com.prilaria.pdfreader.pdfeditor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.Constant;
import com.prilaria.pdfreader.pdfeditor.free.util.money.pdfads.IntertitialPDFMaster;
import com.prilaria.pdfreader.pdfeditor.free.view.viewer.ViewerPdfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    // The stand-in viewer's favorite button and banner container.
    private static <T> T view(ViewerPdfActivity viewer, String name) throws Exception {
        // Fields are looked up on MuPDFActivity, where they are declared; getDeclaredField would
        // not find them on the subclass.
        Field field = MuPDFActivity.class.getDeclaredField(name);
        // The fields are protected and this test is in another package, so access has to be
        // forced.
        field.setAccessible(true);
        // Unchecked cast: the type the caller assigns to picks T, and a wrong choice fails there
        // with ClassCastException.
        return (T) field.get(viewer);
    }

    private ViewerPdfActivity open(Application app, File file) {
        PDFModel model = new PDFModel();
        model.setPath(file.getPath());
        model.setName("user-guide");
        // ACTION_VIEW with a file URI and the model in PDF_DATA matches the intent the main screen
        // sends, as SplashTest checks.
        Intent intent = new Intent(app, ViewerPdfActivity.class).setAction(Intent.ACTION_VIEW)
                .setData(Uri.fromFile(file)).putExtra("PDF_DATA", model);
        return Robolectric.buildActivity(ViewerPdfActivity.class, intent).setup().get();
    }

    @Test
    public void openingRecordsRecentAndFavoriteToggles() throws Exception {
        Application app = AppHost.start(true);
        File file = AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        ViewerPdfActivity viewer = open(app, file);
        ImageButton favorite = view(viewer, "mFavoriteButton");
        // Waits until the favorite icon has been set before reading the stored record or the icon.
        AppHost.waitFor(() -> favorite.getDrawable() != null);

        PDFModel stored = AppHost.stored(file.getPath());
        assertEquals(1, stored.getRecent());
        assertEquals(0, stored.getFavorite());
        assertTrue(stored.getUpdateAt() > 0);
        // getCreatedFromResId gives the resource the drawable came from, so the icon is compared
        // by resource id.
        assertEquals(R.drawable.ic_favorite_none, shadowOf(favorite.getDrawable()).getCreatedFromResId());

        favorite.performClick();
        // Each tap is written to storage at once and swaps the icon.
        assertEquals(1, AppHost.stored(file.getPath()).getFavorite());
        assertEquals(R.drawable.img_favorite, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        favorite.performClick();
        assertEquals(0, AppHost.stored(file.getPath()).getFavorite());
        // No fill flag is set in this test, and the banner container stays hidden.
        assertEquals(View.GONE, ((View) view(viewer, "mBannerView")).getVisibility());
    }

    @Test
    public void viewerShowsTheInterstitialAndBannerWithFill() throws Exception {
        Application app = AppHost.start(true);
        File file = AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        com.facebook.ads.InterstitialAd.fill = true;
        com.facebook.ads.AdView.fill = true;
        // A no-op listener is installed before loading; idling the looper then lets the load
        // complete before the viewer opens.
        IntertitialPDFMaster.setmLoadInterListener(() -> { });
        IntertitialPDFMaster.loadAdInter(app);
        shadowOf(Looper.getMainLooper()).idle();

        ViewerPdfActivity viewer = open(app, file);
        shadowOf(Looper.getMainLooper()).idle();
        // A positive last-show time means the loaded interstitial was shown when the viewer
        // opened.
        assertTrue(app.getSharedPreferences(Constant.PDF_DATA, Context.MODE_PRIVATE)
                .getLong(Constant.TIME_LAST_SHOW_IN_APP, 0) > 0);
        ViewGroup banner = view(viewer, "mBannerView");
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner ad is added as the container's first child.
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
    }
}
