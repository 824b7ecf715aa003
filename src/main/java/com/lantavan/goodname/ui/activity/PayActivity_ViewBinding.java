/*
 * Connects a PayActivity to its layout with Butter Knife. The constructor finds each required
 * view, stores five of them in the activity's fields and hooks click listeners that call pay,
 * back, weChatPay and aliPay. The four clicked views are kept here so that unbind can detach their
 * listeners and drop every reference, after which the binding cannot be used again.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.goodname.widget.CheckBox;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View payView;

  private View backView;

  private View weChatPayView;

  private View aliPayView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The title is looked up under the support library's R.id.title, which is the R imported at
    // the top. The other ids come from the app's own R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.price, "field 'price'", TextView.class);
    target.weChatPayCheck = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.weChat_pay_check, "field 'weChatPayCheck'", CheckBox.class);
    target.aliPayCheck = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.ali_pay_check, "field 'aliPayCheck'", CheckBox.class);
    target.mHeadBar = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.headBar, "field 'mHeadBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.lantavan.goodname.R.id.pay, "method 'pay'");
    payView = view;
    // A debouncing listener ignores a second click that lands right after the first, so a double
    // tap does not call pay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, com.lantavan.goodname.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, com.lantavan.goodname.R.id.weChat_pay, "method 'weChatPay'");
    weChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weChatPay();
      }
    });
    view = Utils.findRequiredView(source, com.lantavan.goodname.R.id.ali_pay, "method 'aliPay'");
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.price = null;
    target.weChatPayCheck = null;
    target.aliPayCheck = null;
    target.mHeadBar = null;

    payView.setOnClickListener(null);
    payView = null;
    backView.setOnClickListener(null);
    backView = null;
    weChatPayView.setOnClickListener(null);
    weChatPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
  }
}
