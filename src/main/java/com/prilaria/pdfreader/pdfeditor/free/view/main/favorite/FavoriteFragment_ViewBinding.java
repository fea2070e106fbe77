/*
 * Sets the fragment's two view fields from the inflated root on construction and nulls them again
 * in unbind. findRequiredViewAsType throws if a view is missing or of the wrong type, so a layout
 * change surfaces at bind time.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.favorite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilaria.pdfreader.pdfeditor.free.R;

/**
 * Binds the fragment's list view and empty-state text view from the inflated root.
 */
public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  @UiThread
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.rcv_recent = Utils.findRequiredViewAsType(source, R.id.rcv_recent, "field 'rcv_recent'", RecyclerView.class);
    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    // target is cleared on the first unbind, so a second one fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_recent = null;
    target.tv_no_files = null;
  }
}
