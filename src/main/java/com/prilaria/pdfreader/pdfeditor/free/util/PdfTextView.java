package com.prilaria.pdfreader.pdfeditor.free.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the list rows.
 */
public class PdfTextView extends AppCompatTextView {
    /**
     * Only the constructor that layout inflation calls.
     */
    public PdfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
