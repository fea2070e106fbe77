/*
 * Connects a DialogFeedback to its views. The constructor looks up the text field and both buttons
 * and routes their clicks to the dialog's onClick, and unbind releases all of them. The
 * one-argument constructor searches the dialog window's decor view, so the dialog's content view
 * must already be set.
 */
package com.prilaria.pdfreader.pdfeditor.free.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaria.pdfreader.pdfeditor.free.R;

public class DialogFeedback_ViewBinding implements Unbinder {
  private DialogFeedback target;

  /**
   * Kept so that unbind can remove the Cancel listener.
   */
  private View view7f080056;

  private View view7f080058;

  @UiThread
  public DialogFeedback_ViewBinding(DialogFeedback target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogFeedback_ViewBinding(final DialogFeedback target, View source) {
    this.target = target;

    View view;
    // The required lookup throws with the quoted description if the id is missing or has the wrong
    // type, rather than leaving the field null.
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edtFeedback, "field 'edtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    view7f080056 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // handled, so one gesture runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view7f080058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFeedback target = this.target;
    // Bindings can be released only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFeedback = null;

    view7f080056.setOnClickListener(null);
    view7f080056 = null;
    view7f080058.setOnClickListener(null);
    view7f080058 = null;
  }
}
