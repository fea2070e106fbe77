/*
 * Fetches the remote config once per Instance call and copies its first entry into the shared
 * preferences file, where the ad and update code read it later. The request runs asynchronously,
 * so nothing is stored yet when Instance returns. A failed request or an empty list leaves earlier
 * stored values untouched.
 */
package com.prilaria.pdfreader.pdfeditor.free.util.money.download;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.prilaria.pdfreader.pdfeditor.free.util.Constant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadConfig {
    private List<DownloadModel> downloadModelV1List = new ArrayList<>();
    private SubApiDownload mService;
    private Context mContext;

    /**
     * The context is stored before the request starts because the response callback writes
     * preferences through it.
     */
    public void Instance(Context context) {
        this.mContext = context;
        mService = ApiDownload.getSOService();
        loadData();
    }

    private void loadData() {
        mService.getData().enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                if (response != null && response.body() != null && response.body().getDownloadModel() != null
                        && !response.body().getDownloadModel().isEmpty()) {
                    downloadModelV1List.clear();
                    downloadModelV1List.addAll(response.body().getDownloadModel());
                    // Only the first entry counts: for a list of three models, entries two and
                    // three are kept in the list but never stored.
                    saveData(mContext, downloadModelV1List.get(0));
                }
            }

            @Override
            public void onFailure(Call<DataModel> call, Throwable t) {
            }
        });
    }

    private void saveData(Context context, DownloadModel downloadModelV1) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constant.PDF_DATA, Activity.MODE_PRIVATE);
        // Each value is committed by its own apply, so the four keys are written separately rather
        // than as one edit.
        sharedPreferences.edit().putBoolean(Constant.IS_ON_IN_PLAYSTORE, downloadModelV1.isOnPlaystore()).apply();
        sharedPreferences.edit().putInt(Constant.ADS_PRIORITY, downloadModelV1.getAdsPro()).apply();
        sharedPreferences.edit().putInt(Constant.TIME_ADS_BETTWEN_IN_APP, downloadModelV1.getTimeAdsInApp()).apply();
        sharedPreferences.edit().putString(Constant.PKN_REPLACE, downloadModelV1.getPknReplace()).apply();

    }
}
