/*
 * Finds a HotDetailsActivity's back row, title and content views by id under a root view and
 * assigns them to its fields. unbind nulls the three fields and forgets the activity, and refuses
 * a repeat call.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HotDetailsActivity_ViewBinding implements Unbinder {
  private HotDetailsActivity target;

  @UiThread
  public HotDetailsActivity_ViewBinding(HotDetailsActivity target) {
    // When no root is given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotDetailsActivity_ViewBinding(HotDetailsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.back, "field 'back'", LinearLayout.class);
    // title is looked up with the support-library R imported here; back and content use the app's
    // R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.content, "field 'content'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HotDetailsActivity target = this.target;
    // A repeated unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.content = null;
  }
}
