/*
 * Connects a DialogInfoPDF to its four text views and its OK button, and unbind releases them.
 */
package com.prilaria.pdfreader.pdfeditor.free.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaria.pdfreader.pdfeditor.free.R;

public class DialogInfoPDF_ViewBinding implements Unbinder {
  private DialogInfoPDF target;

  private View view7f080057;

  @UiThread
  public DialogInfoPDF_ViewBinding(DialogInfoPDF target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogInfoPDF_ViewBinding(final DialogInfoPDF target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or is not a TextView.
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'tvFileName'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.path, "field 'tvPath'", TextView.class);
    target.tvLastModified = Utils.findRequiredViewAsType(source, R.id.modified, "field 'tvLastModified'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
    view7f080057 = view;
    // Debounced so that a repeat tap arriving before the first click is handled does not call
    // onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogInfoPDF target = this.target;
    // Bindings can be released only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvPath = null;
    target.tvLastModified = null;
    target.tvSize = null;

    view7f080057.setOnClickListener(null);
    view7f080057 = null;
  }
}
