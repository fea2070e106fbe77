/*
 * Binds the five row views of a PDF list item to the holder's fields and releases them again. The
 * constructor does every lookup, and unbind may run once, after which each of those fields is
 * null.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.all;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.util.PdfTextView;

public class AllPdfAdapter$PDFViewHolder_ViewBinding implements Unbinder {
    private AllPdfAdapter.PDFViewHolder target;

    public AllPdfAdapter$PDFViewHolder_ViewBinding(AllPdfAdapter.PDFViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type; the quoted
        // string names the field in that error.
        target.nameFile = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameFile'", PdfTextView.class);
        target.dateFile = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateFile'", PdfTextView.class);
        target.sizeFile = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeFile'", PdfTextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'ivMore'", ImageView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        AllPdfAdapter.PDFViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the bindings are cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameFile = null;
        target.dateFile = null;
        target.sizeFile = null;
        target.ivMore = null;
        target.imgAvatar = null;
    }
}
