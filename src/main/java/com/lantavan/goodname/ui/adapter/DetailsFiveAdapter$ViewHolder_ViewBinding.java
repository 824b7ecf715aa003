/*
 * Attaches the title and content text views of a DetailsFiveAdapter.ViewHolder, found in the given
 * row view. The title id comes from the imported support R class and the content id from the app's
 * R class. unbind clears both fields and the target, and calling it twice throws
 * IllegalStateException.
 */
package com.lantavan.goodname.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailsFiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsFiveAdapter.ViewHolder target;

  @UiThread
  public DetailsFiveAdapter$ViewHolder_ViewBinding(DetailsFiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsFiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
