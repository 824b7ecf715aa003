/*
 * Finds the eight views that NameDetailsFiveFragment needs under a root view and stores them in
 * its fields. It adds no listeners. unbind nulls each of those fields and throws if called a
 * second time.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;
import com.lantavan.goodname.widget.MyScrollView;

public class NameDetailsFiveFragment_ViewBinding implements Unbinder {
  private NameDetailsFiveFragment target;

  @UiThread
  public NameDetailsFiveFragment_ViewBinding(NameDetailsFiveFragment target, View source) {
    this.target = target;

    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.outside = Utils.findRequiredViewAsType(source, R.id.outside, "field 'outside'", TextView.class);
    target.totals = Utils.findRequiredViewAsType(source, R.id.totals, "field 'totals'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_details, "field 'linearLayout'", LinearLayout.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameDetailsFiveFragment target = this.target;
    // target is cleared first, so any later unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.to = null;
    target.person = null;
    target.outside = null;
    target.totals = null;
    target.linearLayout = null;
    target.mHead = null;
    target.mScrollView = null;
  }
}
