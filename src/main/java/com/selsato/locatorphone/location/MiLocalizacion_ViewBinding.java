/*
 * Binds a click on the R.id.back view inside a MiLocalizacion to that activity's back method,
 * through a listener that debounces rapid repeated taps. The one-argument constructor looks up the
 * view in the window's decor view. unbind removes the listener and drops both references, and a
 * second call throws IllegalStateException.
 */
package com.selsato.locatorphone.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MiLocalizacion_ViewBinding implements Unbinder {
  private MiLocalizacion target;

  private View view2131165225;

  @UiThread
  public MiLocalizacion_ViewBinding(MiLocalizacion target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiLocalizacion_ViewBinding(final MiLocalizacion target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails right away if the layout has no view with this id; the description
    // names the method that needed it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131165225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131165225.setOnClickListener(null);
    view2131165225 = null;
  }
}
