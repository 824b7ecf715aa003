/*
 * Wires a ChNameListAdapter.ViewHolder to the views of its item layout and undoes that wiring. The
 * constructor finds the text view and the custom check box in the source view and stores them on
 * the holder. unbind clears both fields and the stored target, so it can run only once.
 */
package com.lantavan.goodname.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;
import com.lantavan.goodname.widget.CheckBox;

public class ChNameListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChNameListAdapter.ViewHolder target;

  @UiThread
  public ChNameListAdapter$ViewHolder_ViewBinding(ChNameListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws here, with the
    // quoted field name in the message.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChNameListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
    target.checkBox = null;
  }
}
