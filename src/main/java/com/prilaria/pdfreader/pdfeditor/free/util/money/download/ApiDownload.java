package com.prilaria.pdfreader.pdfeditor.free.util.money.download;

/**
 * Builds the config service against the raw content host; the path comes from SubApiDownload.
 */
public class ApiDownload {
    public static final String BASE_URL = "https://raw.githubusercontent.com";

    public static SubApiDownload getSOService() {
        return RetrofitClient.getClient(BASE_URL).create(SubApiDownload.class);
    }
}
