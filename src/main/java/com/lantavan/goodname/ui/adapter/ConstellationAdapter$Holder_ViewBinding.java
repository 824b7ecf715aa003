/*
 * Fills a ConstellationAdapter.Holder's text and image fields from its row view, and clears them
 * again on unbind. The constructor throws if either required id is missing or has the wrong type.
 * unbind nulls both fields and the stored target, so a second call throws IllegalStateException.
 */
package com.lantavan.goodname.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;

public class ConstellationAdapter$Holder_ViewBinding implements Unbinder {
  private ConstellationAdapter.Holder target;

  @UiThread
  public ConstellationAdapter$Holder_ViewBinding(ConstellationAdapter.Holder target,
      View source) {
    this.target = target;

    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data = null;
    target.icon = null;
  }
}
