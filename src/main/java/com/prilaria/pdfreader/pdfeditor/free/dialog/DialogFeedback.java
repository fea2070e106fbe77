/*
 * Shows a feedback text box in a dialog whose field and buttons are wired by ButterKnife; both
 * Cancel and Submit end by closing it.
 */
package com.prilaria.pdfreader.pdfeditor.free.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilaria.pdfreader.pdfeditor.free.R;

public class DialogFeedback extends Dialog {

    private Context context;

    @BindView(R.id.edtFeedback)
    EditText edtFeedback;

    public DialogFeedback(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The content view must be set before ButterKnife.bind, because binding looks up
        // edtFeedback and both buttons in the dialog window.
        setContentView(R.layout.dialog_feedback);
        ButterKnife.bind(this);
        // ADJUST_PAN shifts the window so that the text field stays visible above the keyboard
        // instead of resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public static DialogFeedback newInstance(Context context) {
        return new DialogFeedback(context, R.style.ThemeDialog);
    }

    /**
     * Both branches fall through to the dismiss call below the switch.
     */
    @OnClick({R.id.btnCancel, R.id.btnSubmit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                break;
            case R.id.btnSubmit:
                String feedBack = edtFeedback.getText().toString();

                break;
        }
        dismiss();
    }
}
