/*
 * Fills the fragment's content, head and scroll-view fields by id from the inflated view, failing
 * if a view is missing or has a different type, and clears the fields on unbind.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;
import com.lantavan.goodname.widget.MyScrollView;

public class NameDetailsFragment_ViewBinding implements Unbinder {
  private NameDetailsFragment target;

  @UiThread
  public NameDetailsFragment_ViewBinding(NameDetailsFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameDetailsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.mHead = null;
    target.mScrollView = null;
  }
}
