/*
 * Finds an ItemDetailsActivity's back row, title text and paging recycler view by id in a view
 * tree and stores them in the activity's fields. unbind nulls those fields and forgets the
 * activity, so it can run only once per binding.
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

import com.fenrelin.recycler.PageRecyclerView;

public class ItemDetailsActivity_ViewBinding implements Unbinder {
  private ItemDetailsActivity target;

  @UiThread
  public ItemDetailsActivity_ViewBinding(ItemDetailsActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemDetailsActivity_ViewBinding(ItemDetailsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.back, "field 'back'", LinearLayout.class);
    // The title id comes from the support-library R imported here, matching the activity's own
    // annotation for that field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.page_recycler_view, "field 'recyclerView'", PageRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ItemDetailsActivity target = this.target;
    // Throws on a second call, since the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
  }
}
