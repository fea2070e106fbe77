/*
 * Holds one entry of the remote config as Gson reads it: whether the app is on the store, an ad
 * priority, the seconds between interstitials and a pkn-replace string. Keys missing from the JSON
 * leave false, 0 or null, and DownloadConfig stores all four in preferences.
 */
package com.prilaria.pdfreader.pdfeditor.free.util.money.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadModel {

        @SerializedName("is-on-playstore")
        @Expose
        private boolean isOnPlaystore;
        @SerializedName("ads-prio")
        @Expose
        private int adsPro;
        /**
         * IntertitialPDFMaster reads this as the minimum gap in seconds between two interstitials.
         * A value of 0 lets one show whenever a new second has begun since the last.
         */
        @SerializedName("time-ads-in")
        @Expose
        private int timeAdsInApp;
        @SerializedName("pkn-replace")
        @Expose
        private String pknReplace;

        public boolean isOnPlaystore() {
            return isOnPlaystore;
        }

        public void setOnPlaystore(boolean onPlaystore) {
            isOnPlaystore = onPlaystore;
        }

        public int getAdsPro() {
            return adsPro;
        }

        public void setAdsPro(int adsPro) {
            this.adsPro = adsPro;
        }

        public int getTimeAdsInApp() {
            return timeAdsInApp;
        }

        public void setTimeAdsInApp(int timeAdsInApp) {
            this.timeAdsInApp = timeAdsInApp;
        }

        public String getPknReplace() {
            return pknReplace;
        }

        public void setPknReplace(String pknReplace) {
            this.pknReplace = pknReplace;
        }

}
