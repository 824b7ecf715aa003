/*
 * Wires the title and content text views of HoroscopeAdapter.VH from an inflated horoscope row and
 * clears them on unbind. The id for title comes from the support library's R class, while the id
 * for content comes from the app's own R class.
 */
package com.lantavan.goodname.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HoroscopeAdapter$VH_ViewBinding implements Unbinder {
  private HoroscopeAdapter.VH target;

  @UiThread
  public HoroscopeAdapter$VH_ViewBinding(HoroscopeAdapter.VH target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoroscopeAdapter.VH target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
