/*
 * Asks for a new file name in a dialog that also shows the current name. The caller constructs the
 * dialog, then calls init with the model and an OnRename callback. The callback reads getNewName
 * when it runs. OK runs the callback, and both buttons then dismiss.
 */
package com.prilaria.pdfreader.pdfeditor.free.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;

public class RenameFileDialog extends Dialog {
    private PDFModel pdfModel;
    private Context context;
    private OnRename onRename;

    @BindView(R.id.name)
    TextView tvName;

    @BindView(R.id.edtName)
    EditText edtNewName;

    public RenameFileDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_rename);
        ButterKnife.bind(this);
        // The window is stretched to fill the screen and centred; ADJUST_RESIZE shrinks the layout
        // so that the name field stays above the keyboard.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Must be called before OK is tapped, because onclick calls onRename without checking it for
     * null.
     */
    public void init(PDFModel pdfModel, Context context, OnRename onRename) {
        this.pdfModel = pdfModel;
        this.context = context;
        this.onRename = onRename;
        initData();
    }

    /**
     * Returns whatever the field holds at call time, unchecked, so it may be empty.
     */
    public String getNewName() {
        return edtNewName.getText().toString();
    }

    public void initData() {
        if (pdfModel != null) {
            tvName.setText(pdfModel.getName().toString());
        }
    }

    @OnClick({R.id.btnOk, R.id.btnCancel})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // rename runs before dismiss, so the callback can read getNewName while the dialog
                // is still open.
                onRename.rename();
                break;
        }
        dismiss();
    }

    /**
     * Takes no arguments; the implementer gets the entered name through getNewName.
     */
    public interface OnRename {
        void rename();
    }
}
