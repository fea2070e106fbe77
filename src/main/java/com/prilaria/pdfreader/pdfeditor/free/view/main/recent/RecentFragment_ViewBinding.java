/*
 * Connects RecentFragment to its inflated layout: the constructor finds the not-found text and the
 * RecyclerView by id and stores them in the fragment, and unbind nulls both.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.recent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilaria.pdfreader.pdfeditor.free.R;

public class RecentFragment_ViewBinding implements Unbinder {
  private RecentFragment target;

  @UiThread
  public RecentFragment_ViewBinding(RecentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, naming the field.
    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
    target.rcv_recent = Utils.findRequiredViewAsType(source, R.id.rcv_recent, "field 'rcv_recent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_files = null;
    target.rcv_recent = null;
  }
}
