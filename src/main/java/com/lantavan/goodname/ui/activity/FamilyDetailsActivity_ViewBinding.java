/*
 * Finds a FamilyDetailsActivity's back row, title text and content text by id in a view tree and
 * stores them in the activity's fields. unbind later nulls those fields and forgets the activity,
 * so each binding can be undone once.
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

public class FamilyDetailsActivity_ViewBinding implements Unbinder {
  private FamilyDetailsActivity target;

  @UiThread
  public FamilyDetailsActivity_ViewBinding(FamilyDetailsActivity target) {
    // With no source given, the activity's window decor view is the root searched for the three
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDetailsActivity_ViewBinding(FamilyDetailsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.back, "field 'back'", LinearLayout.class);
    // The title id comes from the imported support-library R, while back and content use the app's
    // own R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.content, "field 'content'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FamilyDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.content = null;
  }
}
