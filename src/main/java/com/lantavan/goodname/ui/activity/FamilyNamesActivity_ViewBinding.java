/*
 * Finds a FamilyNamesActivity's title, back row, recycler view and side bar by id in a view tree
 * and assigns them to its fields. findRequiredViewAsType reports an id that is absent or of the
 * wrong view type as an error. unbind nulls all four fields and forgets the activity, so a binding
 * can be undone only once.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.widget.SideBar;

public class FamilyNamesActivity_ViewBinding implements Unbinder {
  private FamilyNamesActivity target;

  @UiThread
  public FamilyNamesActivity_ViewBinding(FamilyNamesActivity target) {
    // Uses the activity window's decor view as the search root when no source is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyNamesActivity_ViewBinding(FamilyNamesActivity target, View source) {
    this.target = target;

    // This title id comes from the imported support-library R; the other three come from the app's
    // R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.back, "field 'back'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.side_bar, "field 'sideBar'", SideBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FamilyNamesActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.recyclerView = null;
    target.sideBar = null;
  }
}
