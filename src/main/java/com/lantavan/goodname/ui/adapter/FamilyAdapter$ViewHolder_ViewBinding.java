/*
 * Sets the index and data text views on a FamilyAdapter.ViewHolder from its row view, throwing if
 * either is missing or is not a TextView. unbind clears both fields and the target, so it can run
 * only once before it throws IllegalStateException.
 */
package com.lantavan.goodname.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;

public class FamilyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyAdapter.ViewHolder target;

  @UiThread
  public FamilyAdapter$ViewHolder_ViewBinding(FamilyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index = null;
    target.data = null;
  }
}
