/*
 * Layout that shows one banner ad. It starts hidden, requests an AdMob banner when constructed,
 * and requests a Facebook banner instead if AdMob fails. Whichever banner loads replaces any
 * previous child and makes the layout visible; if both fail it stays gone and takes no space.
 */
package com.prilaria.pdfreader.pdfeditor.free.util.money.pdfads;

import static com.prilaria.pdfreader.pdfeditor.free.util.Constant.ID_ADMOB_BANNER;
import static com.prilaria.pdfreader.pdfeditor.free.util.Constant.ID_FACEBOOK_BANNER;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BannerAd extends RelativeLayout {
    private Context mContext;
    private AdView bannerAdmob;
    private com.facebook.ads.AdView bannerFace;

    /**
     * This two-argument constructor is the one used when the layout is inflated from XML, so
     * placing the tag in a layout starts the ad request.
     */
    public BannerAd(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setVisibility(GONE);
        showBannerAmob();
    }

    private void showBannerFace() {
        bannerFace = new com.facebook.ads.AdView(mContext, ID_FACEBOOK_BANNER, AdSize.BANNER_HEIGHT_50
        );
        bannerFace.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Nothing else happens on a Facebook error, so the layout stays GONE.
                super.onError(ad, error);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                // Clearing the children first keeps at most one banner in the layout.
                removeAllViews();
                addView(bannerFace);
                setVisibility(VISIBLE);
            }
        });
        bannerFace.loadAd();

    }

    // AdMob banner first; Facebook banner is the fallback when it fails to load.
    private void showBannerAmob() {
        bannerAdmob = new AdView(mContext);
        bannerAdmob.setAdUnitId(ID_ADMOB_BANNER);
        bannerAdmob.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        bannerAdmob.loadAd(new AdRequest.Builder().build());
        bannerAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeAllViews();
                addView(bannerAdmob);
                setVisibility(VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Each AdMob failure starts a fresh Facebook banner and replaces the bannerFace
                // reference.
                showBannerFace();
            }
        });
    }
}
