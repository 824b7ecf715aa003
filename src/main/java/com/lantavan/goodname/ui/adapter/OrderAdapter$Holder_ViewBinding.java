/*
 * Wires the title, status and content text views of OrderAdapter.Holder from an inflated order row
 * and clears them on unbind. The id for title comes from the support library's R class, and the
 * ids for the other two come from the app's R class.
 */
package com.lantavan.goodname.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderAdapter$Holder_ViewBinding implements Unbinder {
  private OrderAdapter.Holder target;

  @UiThread
  public OrderAdapter$Holder_ViewBinding(OrderAdapter.Holder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each lookup throws if the row layout lacks the id or the view is not a TextView.
    target.status = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.status, "field 'status'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind call throws.
    this.target = null;

    target.title = null;
    target.status = null;
    target.content = null;
  }
}
