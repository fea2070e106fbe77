/*
 * Fills the five view fields of a search-list row holder from its inflated item view. It looks
 * each id up in the given source view and casts it to the field's type, failing if any is absent.
 * unbind nulls all five fields and rejects a second call by clearing its target first.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilaria.pdfreader.pdfeditor.free.R;

public class SearchAdapter$PDFViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.PDFViewHolder target;

  @UiThread
  public SearchAdapter$PDFViewHolder_ViewBinding(SearchAdapter.PDFViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so every bound id must exist in
    // item_recent_pdf.
    target.nameFile = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameFile'", TextView.class);
    target.dateFile = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateFile'", TextView.class);
    target.sizeFile = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeFile'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'ivDel'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.PDFViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameFile = null;
    target.dateFile = null;
    target.sizeFile = null;
    target.ivDel = null;
    target.imgAvatar = null;
  }
}
