/*
 * Binds the fragment's list, empty-message and progress views by id in the constructor and nulls
 * them in unbind, which may run only once.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.all;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilaria.pdfreader.pdfeditor.free.R;

public class AllPdfFragment_ViewBinding implements Unbinder {
    private AllPdfFragment target;

    public AllPdfFragment_ViewBinding(AllPdfFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.rcv_all_pdf = Utils.findRequiredViewAsType(source, R.id.rcv_all_pdf, "field 'rcv_all_pdf'", RecyclerView.class);
        target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AllPdfFragment target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_all_pdf = null;
        target.tv_no_files = null;
        target.loading = null;
    }
}
