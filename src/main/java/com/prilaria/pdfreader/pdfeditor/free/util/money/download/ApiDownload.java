package com.prilaria.pdfreader.pdfeditor.free.util.money.download;

/**
 * Builds the config service against the raw content host, or the host that the system property
 * config.base.url names; the path comes from SubApiDownload.
 */
public class ApiDownload {
    public static final String BASE_URL = "https://raw.githubusercontent.com";

    public static SubApiDownload getSOService() {
        return RetrofitClient.getClient(System.getProperty("config.base.url", BASE_URL)).create(SubApiDownload.class);
    }
}
