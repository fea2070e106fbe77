/*
 * Binds the splash activity's image field to the view with id imgSplash, searching the window's
 * decor view when no source view is given. The lookup fails if the view is missing or of the wrong
 * type. unbind nulls the field and throws if bindings were already cleared.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilaria.pdfreader.pdfeditor.free.R;

public class WellcomeActivity_ViewBinding implements Unbinder {
  private WellcomeActivity target;

  @UiThread
  public WellcomeActivity_ViewBinding(WellcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WellcomeActivity_ViewBinding(WellcomeActivity target, View source) {
    this.target = target;

    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.imgSplash, "field 'ivSplash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WellcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind reach the exception above.
    this.target = null;

    target.ivSplash = null;
  }
}
