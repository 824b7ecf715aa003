/*
 * Binds SelectBirthdayPup's six view fields from the fragment's inflated view with Butter Knife
 * and clears them in unbind. No click listeners are set here, because the fragment attaches its
 * own to confirm and cancel in setupPickers.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;
import com.lantavan.goodname.widget.NumberPicker;

public class SelectBirthdayPup_ViewBinding implements Unbinder {
  private SelectBirthdayPup target;

  /**
   * Only the root-view constructor exists, because a fragment binds against the view it inflated
   * rather than against a window.
   */
  @UiThread
  public SelectBirthdayPup_ViewBinding(SelectBirthdayPup target, View source) {
    this.target = target;

    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.yeah = Utils.findRequiredViewAsType(source, R.id.yeah, "field 'yeah'", NumberPicker.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", NumberPicker.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", NumberPicker.class);
    target.title = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBirthdayPup target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.cancel = null;
    target.yeah = null;
    target.month = null;
    target.day = null;
    target.title = null;
  }
}
