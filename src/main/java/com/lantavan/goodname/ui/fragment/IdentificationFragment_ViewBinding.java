/*
 * Fills IdentificationFragment's view fields by id from the inflated layout, with each lookup
 * required and cast to the field's widget type, and nulls them all again in unbind. It registers
 * no click listeners; the fragment sets its own in initViews.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;

public class IdentificationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind.
   */
  private IdentificationFragment target;

  @UiThread
  public IdentificationFragment_ViewBinding(IdentificationFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with a message naming the field, so a
    // layout that drops any of these ids breaks binding at once.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nameChild = Utils.findRequiredViewAsType(source, R.id.name_child, "field 'nameChild'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.name_ = Utils.findRequiredViewAsType(source, R.id.name_, "field 'name_'", EditText.class);
    target.boyItem = Utils.findRequiredViewAsType(source, R.id.boyItem, "field 'boyItem'", LinearLayout.class);
    target.girlItem = Utils.findRequiredViewAsType(source, R.id.girlItem, "field 'girlItem'", LinearLayout.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.mBirthdayItem = Utils.findRequiredViewAsType(source, R.id.birthday_item, "field 'mBirthdayItem'", LinearLayout.class);
    target.mSexText = Utils.findRequiredViewAsType(source, R.id.sex_txt, "field 'mSexText'", TextView.class);
    target.mSelectBack = Utils.findRequiredViewAsType(source, R.id.select_back, "field 'mSelectBack'", ImageView.class);
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", RelativeLayout.class);
    // The three labels are gathered into one list in the order family_name, last_name,
    // birthday_text. This is the list the fragment iterates in initViews.
    target.text = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.family_name, "field 'text'", TextView.class), Utils.findRequiredViewAsType(source, R.id.last_name, "field 'text'", TextView.class), Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'text'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws at the check above instead of
    // running again on the released fragment.
    this.target = null;

    target.back = null;
    target.title = null;
    target.nameChild = null;
    target.name = null;
    target.name_ = null;
    target.boyItem = null;
    target.girlItem = null;
    target.birthday = null;
    target.mBirthdayItem = null;
    target.mSexText = null;
    target.mSelectBack = null;
    target.headBar = null;
    // Dropping the list releases the three label views it holds.
    target.text = null;
  }
}
