/*
 * Fills the name and txt text views of an EnglishNameAdapter.ViewHolder from its row view, failing
 * at once if either id is absent or is not a TextView. unbind releases the target and nulls both
 * fields; a second call throws IllegalStateException.
 */
package com.lantavan.goodname.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;

public class EnglishNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnglishNameAdapter.ViewHolder target;

  @UiThread
  public EnglishNameAdapter$ViewHolder_ViewBinding(EnglishNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.txt = null;
  }
}
