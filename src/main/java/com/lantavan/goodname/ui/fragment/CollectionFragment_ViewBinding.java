/*
 * Fills the collection screen's eight view fields from the inflated layout by id and sets them to
 * null again on unbind.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.widget.CheckBox;
import com.fenrelin.recycler.PageRecyclerView;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all eight views with these types.
    target.back = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.left_btn, "field 'back'", LinearLayout.class);
    target.mHeadBar = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id._head_bar, "field 'mHeadBar'", RelativeLayout.class);
    // title is looked up with the title id from the imported support library R, while every other
    // lookup uses the app's own ids; the layout must define a view with that id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.page_recycler_view, "field 'recyclerView'", PageRecyclerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.right = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.right_txt, "field 'right'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.all, "field 'all'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which the fragment's recyclerView null
    // checks depend on.
    target.back = null;
    target.mHeadBar = null;
    target.title = null;
    target.recyclerView = null;
    target.viewFlipper = null;
    target.right = null;
    target.all = null;
    target.checkBox = null;
  }
}
