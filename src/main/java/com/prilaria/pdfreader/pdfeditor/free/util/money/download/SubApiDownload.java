/*
 * Declares the single GET whose JSON body Retrofit parses into a DataModel.
 */
package com.prilaria.pdfreader.pdfeditor.free.util.money.download;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SubApiDownload {
    @GET("/sample-user/app-config/master/readerpdfpro.txt")
    Call<DataModel> getData();
}
