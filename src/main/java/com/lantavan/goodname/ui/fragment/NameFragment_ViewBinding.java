/*
 * Binds NameFragment's recycler view field from the inflated layout and clears it again on unbind.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;
import com.fenrelin.recycler.PageRecyclerView;

public class NameFragment_ViewBinding implements Unbinder {
  private NameFragment target;

  @UiThread public NameFragment_ViewBinding(NameFragment target, View source) {
    this.target = target;

    // The lookup fails when the id is missing or the view has another type, and the message names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.page_recycler_view, "field 'recyclerView'", PageRecyclerView.class);
  }

  @Override @CallSuper
  public void unbind() {
    NameFragment target = this.target;
    // A second unbind throws, since the first clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
