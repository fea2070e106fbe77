package com.prilaria.pdfreader.pdfeditor.free.view.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.artifex.mupdfdemo.MuPDFThumb;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Renders the first page of each PDF, saves it as the file's thumbnail and hands the model to the
 * listener on the main thread; a file that can't be opened is skipped.
 */
public class AsyncTaskAvatar extends AsyncTask<List<PDFModel>, PDFModel, Void> {
    private Context mContext;
    private LoadAvatartListener mListener;

    public AsyncTaskAvatar(Context context, LoadAvatartListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected Void doInBackground(List<PDFModel>... lists) {
        // Only the first list passed to execute is read.
        for (PDFModel model : lists[0]) {
            try {
                // Rendered at 100 by 100; any failure here, a null bitmap included, ends in the
                // catch and skips only this file.
                Bitmap bitmap = new MuPDFThumb(mContext, model.getPath()).thumbOfFirstPage(100, 100);
                File avatar = AppUtil.getAvatarFile(mContext, model.getPath());
                // The stream is closed before the model is published.
                try (FileOutputStream out = new FileOutputStream(avatar)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                model.setAvatar(avatar);
                // Each model is handed over as soon as its thumbnail is saved, not after the whole
                // list.
                publishProgress(model);
            } catch (Exception e) {
                // The row keeps the generic PDF image.
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(PDFModel... models) {
        // Runs on the main thread, once per published model.
        mListener.updateAvatar(models[0]);
    }

    public interface LoadAvatartListener {
        void updateAvatar(PDFModel model);
    }
}
