/*
 * Connects a PhoneLocalizacion screen to its views. The constructor finds the phone input and two
 * buttons in a root view, stores the input in the screen's field, and sends the buttons' clicks to
 * buscar and back. unbind undoes all of this and may run only once per binding.
 */
package com.selsato.locatorphone.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneLocalizacion_ViewBinding implements Unbinder {
  private PhoneLocalizacion target;

  private View view2131165236;

  private View view2131165225;

  @UiThread
  public PhoneLocalizacion_ViewBinding(PhoneLocalizacion target) {
    // Searches from the window's decor view, so the screen's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLocalizacion_ViewBinding(final PhoneLocalizacion target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.etphonen, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'buscar'");
    view2131165236 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a rapid double
    // tap triggers buscar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buscar(clicked);
      }
    });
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
    PhoneLocalizacion target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;

    // Removing the listeners drops their references to the target, which they capture.
    view2131165236.setOnClickListener(null);
    view2131165236 = null;
    view2131165225.setOnClickListener(null);
    view2131165225 = null;
  }
}
