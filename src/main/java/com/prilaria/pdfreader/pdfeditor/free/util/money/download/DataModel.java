/*
 * Gson target for the config JSON. Its "data-pdf" array becomes the list, which stays null when
 * the key is absent, a case DownloadConfig checks.
 */
package com.prilaria.pdfreader.pdfeditor.free.util.money.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataModel {

    @SerializedName("data-pdf")
    @Expose
    private List<DownloadModel> downloadModel = null;

    public List<DownloadModel> getDownloadModel() {
        return downloadModel;
    }
}
