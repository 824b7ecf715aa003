/*
 * Wires the icon and data fields of MessageAdapter.Holder to an ImageView and a TextView found by
 * id in an inflated row. It clears both fields on unbind, and may be unbound once only.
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

public class MessageAdapter$Holder_ViewBinding implements Unbinder {
  private MessageAdapter.Holder target;

  @UiThread
  public MessageAdapter$Holder_ViewBinding(MessageAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if adapter_item lacks the id or the found view has the wrong type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind call throws instead of clearing the fields again.
    this.target = null;

    target.icon = null;
    target.data = null;
  }
}
