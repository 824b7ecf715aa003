/*
 * Wires the two fields of GuideAdapter.Holder to views found by id inside an inflated guide page,
 * and later releases them; each binding can be unbound only once.
 */
package com.lantavan.goodname.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;

public class GuideAdapter$Holder_ViewBinding implements Unbinder {
  private GuideAdapter.Holder target;

  @UiThread
  public GuideAdapter$Holder_ViewBinding(GuideAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the page layout lacks the id or, for img, the view is not an
    // ImageView, so guide_item must contain both views.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind call fail the null check above.
    this.target = null;

    target.img = null;
    target.top = null;
  }
}
