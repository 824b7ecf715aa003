/*
 * Binds the title and content text views of a ConstellationDetailsAdapter.VH from its row view and
 * releases them on unbind. The title id comes from the R class imported here, and the content id
 * from the app's own R class. unbind nulls both fields and its target, and throws if it is called
 * a second time.
 */
package com.lantavan.goodname.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConstellationDetailsAdapter$VH_ViewBinding implements Unbinder {
  private ConstellationDetailsAdapter.VH target;

  @UiThread
  public ConstellationDetailsAdapter$VH_ViewBinding(ConstellationDetailsAdapter.VH target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationDetailsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
