/*
 * Fills EnglishNamedActivity's three annotated view fields, including the paging PageRecyclerView,
 * from a layout and nulls them in unbind. The one-argument constructor searches under the window's
 * decor view, so the content view must be set first. A missing or mistyped id makes the lookup
 * throw. The activity's handler checks recyclerView for null, which is the state unbind leaves it
 * in.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;
import com.fenrelin.recycler.PageRecyclerView;

public class EnglishNamedActivity_ViewBinding implements Unbinder {
  private EnglishNamedActivity target;

  @UiThread
  public EnglishNamedActivity_ViewBinding(EnglishNamedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishNamedActivity_ViewBinding(EnglishNamedActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.page_recycler_view, "field 'recyclerView'", PageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishNamedActivity target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
  }
}
