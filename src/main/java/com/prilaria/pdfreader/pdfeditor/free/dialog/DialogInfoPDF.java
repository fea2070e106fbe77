/*
 * Shows a PDF's name, path, size and last-modified time in a dialog. newInstance creates the
 * dialog and stores the model and context, and the caller must then call initData to fill the
 * views. The OK button dismisses it.
 */
package com.prilaria.pdfreader.pdfeditor.free.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.AppUtil;

import java.io.File;
import java.text.SimpleDateFormat;

public class DialogInfoPDF extends Dialog {
    private PDFModel pdfModel;
    private Context context;

    @BindView(R.id.fileName)
    TextView tvFileName;
    @BindView(R.id.path)
    TextView tvPath;
    @BindView(R.id.modified)
    TextView tvLastModified;
    @BindView(R.id.size)
    TextView tvSize;

    public DialogInfoPDF(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before binding so that the four text views and the OK button can
        // be found.
        setContentView(R.layout.dialog_detail);
        ButterKnife.bind(this);
    }

    public static DialogInfoPDF newInstance(PDFModel pdfModel, Context context) {
        DialogInfoPDF dialogInfoPDF = new DialogInfoPDF(context, R.style.ThemeDialog);
        dialogInfoPDF.pdfModel = pdfModel;
        dialogInfoPDF.context = context;
        return dialogInfoPDF;
    }

    /**
     * Does nothing when no model is set. The modified time is read from the file on disk at call
     * time, not from the model. It is formatted as two-digit month/day/year and 24-hour
     * hours:minutes:seconds. If the file does not exist, lastModified returns 0, so the time for 0
     * milliseconds is shown.
     */
    public void initData() {
        if (pdfModel == null)
            return;
        tvFileName.setText(pdfModel.getName().toString());
        tvPath.setText(pdfModel.getPath().toString());
        // The byte count from the model is turned into display text by AppUtil.getSizeString.
        tvSize.setText(AppUtil.getSizeString(pdfModel.getSize()));
        File file = pdfModel.getFile();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        long lastModified = file.lastModified();
        tvLastModified.setText(simpleDateFormat.format(lastModified));
    }

    @OnClick(R.id.btnOk)
    void onClick() {
        dismiss();
    }
}
