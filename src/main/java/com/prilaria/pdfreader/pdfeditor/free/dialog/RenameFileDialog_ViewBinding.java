/*
 * Wires a RenameFileDialog to its views: the new-name field and the name label are looked up and
 * stored on the dialog, and clicks on the cancel and OK buttons both go to the dialog's onclick,
 * which tells them apart by the view passed in. unbind reverses this and may run only once per
 * binding.
 */
package com.prilaria.pdfreader.pdfeditor.free.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaria.pdfreader.pdfeditor.free.R;

public class RenameFileDialog_ViewBinding implements Unbinder {
  private RenameFileDialog target;

  private View view7f080056;

  private View view7f080057;

  @UiThread
  public RenameFileDialog_ViewBinding(RenameFileDialog target) {
    // Looks views up under the dialog window's decor view, so the dialog's content must already be
    // set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenameFileDialog_ViewBinding(final RenameFileDialog target, View source) {
    this.target = target;

    View view;
    target.edtNewName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtNewName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onclick'");
    view7f080056 = view;
    // Repeat taps in quick succession are dropped by the debouncing listener before they reach
    // onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onclick'");
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenameFileDialog target = this.target;
    // Clearing target marks the binding as spent, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewName = null;
    target.tvName = null;

    view7f080056.setOnClickListener(null);
    view7f080056 = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
  }
}
