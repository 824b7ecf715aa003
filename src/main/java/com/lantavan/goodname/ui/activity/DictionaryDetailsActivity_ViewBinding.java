/*
 * Fills DictionaryDetailsActivity's five annotated view fields from a layout and nulls them again
 * in unbind. The one-argument constructor searches under the window's decor view, so the content
 * view must already be set. Each required lookup throws when its id is absent or its view has
 * another type. No listeners are attached here, because the activity sets its back click itself.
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

public class DictionaryDetailsActivity_ViewBinding implements Unbinder {
  private DictionaryDetailsActivity target;

  @UiThread
  public DictionaryDetailsActivity_ViewBinding(DictionaryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictionaryDetailsActivity_ViewBinding(DictionaryDetailsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.commentary = Utils.findRequiredViewAsType(source, R.id.commentary, "field 'commentary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryDetailsActivity target = this.target;
    // Guards against a second unbind; target is cleared before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.txt = null;
    target.content = null;
    target.commentary = null;
  }
}
