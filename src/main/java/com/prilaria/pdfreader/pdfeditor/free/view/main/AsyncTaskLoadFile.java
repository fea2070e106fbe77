/*
 * Runs the device scan on AsyncTask's worker thread and hands the result to the listener on the
 * main thread in onPostExecute. The task keeps the context and listener until it finishes.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main;

import android.content.Context;
import android.os.AsyncTask;

import com.prilaria.pdfreader.pdfeditor.free.database.FileStorage;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;

import java.util.List;

/**
 * Reads the device's PDFs off the main thread and hands the list to the listener.
 */
public class AsyncTaskLoadFile extends AsyncTask<Void, Void, List<PDFModel>> {
    private Context mContext;
    private LoadFileListener mListener;

    public AsyncTaskLoadFile(Context context, LoadFileListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected List<PDFModel> doInBackground(Void... voids) {
        return FileStorage.getPdfFromDevice(mContext);
    }

    @Override
    protected void onPostExecute(List<PDFModel> list) {
        // The scan's result is passed straight through, so an empty list or null reaches the
        // listener unchanged.
        mListener.loadSuccess(list);
    }

    public interface LoadFileListener {
        void loadSuccess(List<PDFModel> list);
    }
}
