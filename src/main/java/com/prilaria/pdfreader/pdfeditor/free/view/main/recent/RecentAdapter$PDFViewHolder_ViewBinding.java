/*
 * Connects a RecentAdapter row holder to its layout: the constructor looks up the name, date,
 * size, delete and avatar views by id and stores them in the holder's fields, and unbind nulls
 * those fields again.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.recent;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.util.PdfTextView;

public class RecentAdapter$PDFViewHolder_ViewBinding implements Unbinder {
  private RecentAdapter.PDFViewHolder target;

  @UiThread
  public RecentAdapter$PDFViewHolder_ViewBinding(RecentAdapter.PDFViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.nameFile = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameFile'", PdfTextView.class);
    target.dateFile = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateFile'", PdfTextView.class);
    target.sizeFile = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeFile'", PdfTextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'ivDel'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecentAdapter.PDFViewHolder target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameFile = null;
    target.dateFile = null;
    target.sizeFile = null;
    target.ivDel = null;
    target.imgAvatar = null;
  }
}
