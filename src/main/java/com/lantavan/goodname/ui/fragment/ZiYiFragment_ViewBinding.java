/*
 * Binds ZiYiFragment's five views by id into its fields and clears them again on unbind;
 * ButterKnife.bind finds this class by the fragment's class name plus "_ViewBinding".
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

public class ZiYiFragment_ViewBinding implements Unbinder {
  private ZiYiFragment target;

  @UiThread
  public ZiYiFragment_ViewBinding(ZiYiFragment target, View source) {
    this.target = target;

    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.familyStart = Utils.findRequiredViewAsType(source, R.id.familyStart, "field 'familyStart'", TextView.class);
    target.historyMan = Utils.findRequiredViewAsType(source, R.id.historyMan, "field 'historyMan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiYiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    // The fragment must not read these fields after unbind, since all five are null.
    target.mHead = null;
    target.mScrollView = null;
    target.linearLayout = null;
    target.familyStart = null;
    target.historyMan = null;
  }
}
