/*
 * Keeps interstitial ads in static fields shared by every caller. loadAdInter starts a Facebook
 * interstitial load, and once it loads the registered LoadInterListener is told, so the listener
 * must be set first. showMaster and showFacebookMaster show a loaded ad only when the interval
 * stored in preferences has passed since the last show. They then record the show time and start
 * loading the next Facebook ad so one is ready for the following call.
 */
package com.prilaria.pdfreader.pdfeditor.free.util.money.pdfads;

import static com.prilaria.pdfreader.pdfeditor.free.util.Constant.ID_ADMOB_INTERTITIAL;
import static com.prilaria.pdfreader.pdfeditor.free.util.Constant.ID_FACEBOOK_INTERTITIAL;
import static com.prilaria.pdfreader.pdfeditor.free.util.Constant.PDF_DATA;
import static com.prilaria.pdfreader.pdfeditor.free.util.Constant.TIME_ADS_BETTWEN_IN_APP;
import static com.prilaria.pdfreader.pdfeditor.free.util.Constant.TIME_LAST_SHOW_IN_APP;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class IntertitialPDFMaster {
    /**
     * One listener serves all screens, and setting it again replaces the previous one. It is
     * called without a null check when a Facebook ad finishes loading.
     */
    private static LoadInterListener mLoadInterListener;
    private static int AD_PRORITY = 0;
    private static int TYPE_FACE = 1;
    private static int TYPE_ADMOB = 2;
    public static InterstitialAd mIntertitialAdmob;
    /**
     * Replaced by a new instance on every Facebook load, so callers should read it through this
     * class rather than keep their own reference.
     */
    public static com.facebook.ads.InterstitialAd mIntertitialFaceBook;
    public static IntertitialPDFMaster INSTANCE = null;


    public static void loadAdInter(Context context) {
            loadAdIntertitialFaceBook(context);
    }

    public static IntertitialPDFMaster getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }
        return new IntertitialPDFMaster();
    }

    public static void setmLoadInterListener(LoadInterListener mLoadInterListener) {
        IntertitialPDFMaster.mLoadInterListener = mLoadInterListener;
    }

    public static LoadInterListener getmLoadInterListener() {
        return mLoadInterListener;
    }

    private static void loadIntertitialAdmob(Context mContext) {
        mIntertitialAdmob = new InterstitialAd(mContext);
        mIntertitialAdmob.setAdUnitId(ID_ADMOB_INTERTITIAL);
        mIntertitialAdmob.loadAd(new AdRequest.Builder().build());
        mIntertitialAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (AD_PRORITY == TYPE_ADMOB) {
                    mLoadInterListener.loadEd();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadIntertitialAdmob(mContext);
            }
        });
    }

    // Shows an interstitial only if the configured interval (in seconds) has passed since the last one.
    public static boolean showMaster(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PDF_DATA, Activity.MODE_PRIVATE);
        // The interval comes from the downloaded config and is 30 seconds when none has been saved
        // yet.
        int timeAdsShow = sharedPreferences.getInt(TIME_ADS_BETTWEN_IN_APP, 30);
        // Stored in milliseconds, while the check below works in seconds.
        long timeLastShowAd = sharedPreferences.getLong(TIME_LAST_SHOW_IN_APP, 0);
        long currentTime = System.currentTimeMillis() / 1000;
        // The stored milliseconds are divided by 1000 to compare whole seconds. A last show at
        // 5,000,000 ms is 5,000 s, so with a 30-second interval an ad can show again from 5,031 s.
        // A first run reads 0 and passes.
        if (currentTime - timeLastShowAd / 1000 > timeAdsShow) {
            // AdMob takes precedence, and Facebook is tried only when no AdMob interstitial is
            // loaded.
            if (mIntertitialAdmob != null && mIntertitialAdmob.isLoaded()) {
                mIntertitialAdmob.show();
                sharedPreferences.edit().putLong(TIME_LAST_SHOW_IN_APP, System.currentTimeMillis()).apply();
                return true;
            } else if (mIntertitialFaceBook != null && mIntertitialFaceBook.isAdLoaded()) {
                mIntertitialFaceBook.show();
                sharedPreferences.edit().putLong(TIME_LAST_SHOW_IN_APP, System.currentTimeMillis()).apply();
                // Loading of a new Facebook interstitial starts right after showing, so the next
                // call past the interval finds one ready.
                loadAdIntertitialFaceBook(context);
                return true;
            }
        }
        return false;

    }

    /**
     * Uses the same interval check as showMaster but considers only the Facebook ad. It returns
     * false when that ad is not loaded or the interval has not passed.
     */
    public static boolean showFacebookMaster(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PDF_DATA, Activity.MODE_PRIVATE);
        int timeAdsShow = sharedPreferences.getInt(TIME_ADS_BETTWEN_IN_APP, 30);
        long timeLastShowAd = sharedPreferences.getLong(TIME_LAST_SHOW_IN_APP, 0);
        long currentTime = System.currentTimeMillis() / 1000;
        if (currentTime - timeLastShowAd / 1000 > timeAdsShow) {
            if (mIntertitialFaceBook != null && mIntertitialFaceBook.isAdLoaded()) {
                mIntertitialFaceBook.show();
                sharedPreferences.edit().putLong(TIME_LAST_SHOW_IN_APP, System.currentTimeMillis()).apply();
                loadAdIntertitialFaceBook(context);
                return true;
            }
        }
        return false;
    }

    private static void loadAdIntertitialFaceBook(Context context) {
        // Each call drops the previous Facebook ad object and its listener.
        mIntertitialFaceBook = new com.facebook.ads.InterstitialAd(context, ID_FACEBOOK_INTERTITIAL);
        mIntertitialFaceBook.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Notifies whichever listener is registered when the load completes, which
                // requires setmLoadInterListener to have been called.
                mLoadInterListener.loadEd();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        mIntertitialFaceBook.loadAd();

    }

}
