/*
 * Connects a MainNewActivity to its layout. The constructor finds each required view by id under a
 * root view, stores it in the activity's fields, and gives the four tab views click listeners that
 * forward to the activity's onClick. unbind reverses this by nulling the activity's view fields
 * and removing the listeners, and it may be called only once per binding.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;
import com.lantavan.goodname.utils.IndexViewPager;

public class MainNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated unbind.
   */
  private MainNewActivity target;

  /**
   * Kept separately from the target's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View aboutClickView;
  private View helpClickView;
  private View buyClickView;
  private View reconveryClickView;

  @UiThread
  public MainNewActivity_ViewBinding(MainNewActivity target) {
    // The decor view is the window's root, so any view set with setContentView can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainNewActivity_ViewBinding(final MainNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an IndexViewPager, so a
    // layout change fails here rather than later.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", IndexViewPager.class);
    view = Utils.findRequiredView(source, R.id.aboutView, "field 'aboutView' and method 'onClick'");
    target.aboutView = view;
    aboutClickView = view;
    // Debouncing listeners drop further clicks until the previous click's reset has run on the
    // main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, whose id onClick switches on.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpView, "field 'helpView' and method 'onClick'");
    target.helpView = view;
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyView, "field 'buyView' and method 'onClick'");
    target.buyView = view;
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reconveryView, "field 'reconveryView' and method 'onClick'");
    target.reconveryView = view;
    reconveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aboutIcon = Utils.findRequiredViewAsType(source, R.id.aboutIcon, "field 'aboutIcon'", ImageView.class);
    target.helpIcon = Utils.findRequiredViewAsType(source, R.id.helpIcon, "field 'helpIcon'", ImageView.class);
    target.buyIcon = Utils.findRequiredViewAsType(source, R.id.buyIcon, "field 'buyIcon'", ImageView.class);
    target.reconveryIcon = Utils.findRequiredViewAsType(source, R.id.reconveryIcon, "field 'reconveryIcon'", ImageView.class);
    target.aboutText = Utils.findRequiredViewAsType(source, R.id.aboutText, "field 'aboutText'", TextView.class);
    target.helpText = Utils.findRequiredViewAsType(source, R.id.helpText, "field 'helpText'", TextView.class);
    target.buyText = Utils.findRequiredViewAsType(source, R.id.buyText, "field 'buyText'", TextView.class);
    target.reconveryText = Utils.findRequiredViewAsType(source, R.id.reconveryText, "field 'reconveryText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MainNewActivity target = this.target;
    // A second unbind throws rather than clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.aboutView = null;
    target.helpView = null;
    target.buyView = null;
    target.reconveryView = null;
    target.aboutIcon = null;
    target.helpIcon = null;
    target.buyIcon = null;
    target.reconveryIcon = null;
    target.aboutText = null;
    target.helpText = null;
    target.buyText = null;
    target.reconveryText = null;

    // Uses the saved click views, since the target's view fields were nulled just above.
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    reconveryClickView.setOnClickListener(null);
    reconveryClickView = null;
  }
}
