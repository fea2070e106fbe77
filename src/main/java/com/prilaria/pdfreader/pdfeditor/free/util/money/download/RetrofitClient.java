package com.prilaria.pdfreader.pdfeditor.free.util.money.download;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the given host, reading JSON bodies with Gson.
 */
public class RetrofitClient {
    /**
     * A new Retrofit on each call; Retrofit's builder throws unless baseUrl ends with "/".
     */
    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
