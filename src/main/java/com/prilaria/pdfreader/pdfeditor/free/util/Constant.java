/*
 * Holds the preferences file name and the keys that the config download, ad and rating code share.
 * Two helpers read those preferences: one decides whether to show the review dialog, and the other
 * reveals a view when the downloaded config says the app is not on the store.
 */
package com.prilaria.pdfreader.pdfeditor.free.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.prilaria.pdfreader.pdfeditor.free.dialog.DialogReview;

public class Constant {
    /**
     * Every key below lives in this one private preferences file, and changing a key's string
     * orphans the values already stored under the old one.
     */
    public static final String PDF_DATA = "PDF_DATA";
    public static final String IS_RATED_APP = "IS_RATED_APP";
    public static final String PKN_REPLACE = "PKN_REPLACE";
    public static final String  TIME_LAST_SHOW_IN_APP = "LAST_TIME_INSIDE";
    public static final String ADS_PRIORITY = "ADS_PRIORITY";
    public static final String TIME_ADS_BETTWEN_IN_APP = "TIME_ADS_BETTWEN_IN_APP";
    public static final String TIME_OPEN_READER = "TIME_OPEN_READER";
    public static final String IS_ON_IN_PLAYSTORE = "IS_ON_IN_PLAYSTORE";
    public static boolean IS_INSTALL_FROM_GOOGLE = false;
    public static boolean IS_SHOW_ADS_HOME = false;
    public static final String ID_ADMOB_BANNER = "";
    public static final String ID_ADMOB_INTERTITIAL = "";
    public static final String ID_FACEBOOK_BANNER = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static final String ID_FACEBOOK_INTERTITIAL = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

    public static void showRate(Context context) {
        boolean isRated;
        int timeOpenPdfReader;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PDF_DATA, Activity.MODE_PRIVATE);
        timeOpenPdfReader = sharedPreferences.getInt(TIME_OPEN_READER, 0);
        // The counter only grows from 0 to 1. The first call records the open and shows nothing,
        // and each later call shows the review dialog until IS_RATED_APP is stored as true.
        if (timeOpenPdfReader < 1) {
            sharedPreferences.edit().putInt(TIME_OPEN_READER, ++timeOpenPdfReader).apply();
        } else {
            isRated = sharedPreferences.getBoolean(IS_RATED_APP, false);
            if (!isRated) {
                // The context is cast to Activity, so callers must pass an activity.
                new DialogReview((Activity) context, null).show();
            }
        }
    }

    public static void updateNewVersion(View view, Context context) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        SharedPreferences sharedPreferences = context.getSharedPreferences(PDF_DATA, Activity.MODE_PRIVATE);
        // Defaults to true, so until DownloadConfig has saved a config the view keeps whatever
        // visibility it already had; this code never hides it.
        boolean isOnPlay = sharedPreferences.getBoolean(IS_ON_IN_PLAYSTORE, true);
        if (!isOnPlay) {
            view.setVisibility(View.VISIBLE);
        }
    }

}
