/*
 * Wires the four fields of NamedAdapter.ViewHolder to views found by id in an inflated name cell:
 * one text view, two image views and a linear layout. unbind nulls all four fields and may run
 * only once, since a second call throws.
 */
package com.lantavan.goodname.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;

public class NamedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NamedAdapter.ViewHolder target;

  @UiThread
  public NamedAdapter$ViewHolder_ViewBinding(NamedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if named_item lacks the id or the view is not of the stated type, so the
    // layout must keep all four ids and types.
    target.named = Utils.findRequiredViewAsType(source, R.id.named, "field 'named'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NamedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call fails the check above.
    this.target = null;

    target.named = null;
    target.img = null;
    target.back = null;
    target.linear = null;
  }
}
