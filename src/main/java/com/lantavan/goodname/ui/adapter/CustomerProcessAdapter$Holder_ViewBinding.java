/*
 * Looks up the icon and text views of a CustomerProcessAdapter.Holder in its row view and stores
 * them on the holder; a missing or mistyped view throws at once. unbind drops the target and
 * clears both fields, and a repeated unbind throws IllegalStateException.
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

public class CustomerProcessAdapter$Holder_ViewBinding implements Unbinder {
  private CustomerProcessAdapter.Holder target;

  @UiThread
  public CustomerProcessAdapter$Holder_ViewBinding(CustomerProcessAdapter.Holder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerProcessAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.txt = null;
  }
}
