/*
 * Binds a PayResultActivity's views with Butter Knife. Title, icon and hint are only stored, pay
 * and contact are both stored and clickable, and back is clickable only. Each clicked view is kept
 * so that unbind can detach its listener, and unbind clears every field it set, throwing if it is
 * called twice.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View payView;

  private View contactView;

  private View backView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Roots the lookup at the window's decor view, so setContentView must have run first.
    // PayResultActivity calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // Uses the support library's R.id.title, the same id that the activity's @BindView names.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.icon, "field 'icon'", ImageView.class);
    target.hint = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.hint, "field 'hint'", TextView.class);
    // One lookup serves both the field and the click handler. castView checks that the view is a
    // Button before the listener is attached.
    view = Utils.findRequiredView(source, com.lantavan.goodname.R.id.pay, "field 'pay' and method 'pay'");
    target.pay = Utils.castView(view, com.lantavan.goodname.R.id.pay, "field 'pay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    // Bound in both outcomes; showResult decides the view's visibility afterwards.
    view = Utils.findRequiredView(source, com.lantavan.goodname.R.id.contact, "field 'mContact' and method 'copy'");
    target.mContact = Utils.castView(view, com.lantavan.goodname.R.id.contact, "field 'mContact'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
    target.hint = null;
    target.pay = null;
    target.mContact = null;

    payView.setOnClickListener(null);
    payView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
