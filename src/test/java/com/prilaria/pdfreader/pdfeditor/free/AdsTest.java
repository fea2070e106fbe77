/*
 * Robolectric checks of the banner and the interstitial, driven by static fill switches on the ad
 * classes that AppHost.start resets. Each banner() call builds a fresh main screen and idles the
 * main looper, so the posted ad callbacks have run before the container is read.
 */
package com.prilaria.pdfreader.pdfeditor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.prilaria.pdfreader.pdfeditor.free.util.money.pdfads.IntertitialPDFMaster;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AllPdfFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static ViewGroup banner() {
        AllPdfFileActivity main = Robolectric.buildActivity(AllPdfFileActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.bannerAd);
    }

    @Test
    public void bannerStaysHiddenWithoutFillAndShowsEitherNetwork() throws Exception {
        // With every fill switch off, no network delivers a banner, so the container stays GONE.
        AppHost.start(true);
        assertEquals(View.GONE, banner().getVisibility());

        com.facebook.ads.AdView.fill = true;
        ViewGroup facebook = banner();
        assertEquals(View.VISIBLE, facebook.getVisibility());
        assertTrue(facebook.getChildAt(0) instanceof com.facebook.ads.AdView);

        // The Facebook switch is still on, yet a Google view is expected, so Google's banner wins
        // when both fill.
        com.google.android.gms.ads.AdView.fill = true;
        assertTrue(banner().getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void interstitialShowsAtMostOncePerInterval() throws Exception {
        Application app = AppHost.start(true);
        IntertitialPDFMaster.setmLoadInterListener(() -> { });
        IntertitialPDFMaster.loadAdInter(app);
        // Lets the load callbacks posted on the main looper run before showing.
        shadowOf(Looper.getMainLooper()).idle();
        // No network filled, so there is nothing to show.
        assertFalse(IntertitialPDFMaster.showMaster(app));

        com.facebook.ads.InterstitialAd.fill = true;
        IntertitialPDFMaster.loadAdInter(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(IntertitialPDFMaster.showMaster(app));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(IntertitialPDFMaster.mIntertitialFaceBook.isAdLoaded());
        // Refused right after a show, even though the Facebook ad reports loaded again; the
        // Facebook path alone is refused too.
        assertFalse(IntertitialPDFMaster.showMaster(app));
        assertFalse(IntertitialPDFMaster.showFacebookMaster(app));
    }
}
