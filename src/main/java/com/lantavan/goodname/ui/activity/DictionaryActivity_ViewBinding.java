/*
 * Assigns DictionaryActivity's four annotated view fields from a layout and clears them on unbind.
 * The one-argument constructor looks them up under the window's decor view, so the content view
 * must already be set. Each lookup throws when an id is missing or belongs to a view of another
 * type. Click listeners are attached by DictionaryActivity itself, so unbind has no listeners to
 * remove.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;

public class DictionaryActivity_ViewBinding implements Unbinder {
  private DictionaryActivity target;

  @UiThread
  public DictionaryActivity_ViewBinding(DictionaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictionaryActivity_ViewBinding(DictionaryActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", Button.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.input_select, "field 'edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.select = null;
    target.edit = null;
  }
}
