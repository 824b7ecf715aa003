/*
 * Connects ConstellationDetailsActivity's annotated view fields and its back click handler to
 * views found in a layout, and clears them again in unbind. The one-argument constructor searches
 * the window's decor view. The two-argument constructor looks up each id in the given source, and
 * Utils.findRequired* throws when a view is missing or of another type. The back view is kept in a
 * field so its listener can be removed on unbind, which may be called only once.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;

public class ConstellationDetailsActivity_ViewBinding implements Unbinder {
  private ConstellationDetailsActivity target;

  private View backView;

  @UiThread
  public ConstellationDetailsActivity_ViewBinding(ConstellationDetailsActivity target) {
    // Uses the whole window as the search root, so the activity's setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstellationDetailsActivity_ViewBinding(final ConstellationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener lets only the first of several taps arriving together reach
    // back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.head = null;
    target.icon = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
