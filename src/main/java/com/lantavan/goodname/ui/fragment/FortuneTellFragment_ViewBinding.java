/*
 * Fills FortuneTellFragment's list field from the inflated layout by id and clears it on unbind.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;
import com.fenrelin.recycler.PageRecyclerView;

public class FortuneTellFragment_ViewBinding implements Unbinder {
  private FortuneTellFragment target;

  @UiThread
  public FortuneTellFragment_ViewBinding(FortuneTellFragment target, View source) {
    this.target = target;

    // Throws if the layout has no page_recycler_view or that view is not a PageRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.page_recycler_view, "field 'recyclerView'", PageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FortuneTellFragment target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
