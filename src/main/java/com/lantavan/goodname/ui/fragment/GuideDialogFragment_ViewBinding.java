/*
 * Binds GuideDialogFragment's views by id into its fields and routes clicks on the link button to
 * openLink, and unbind reverses this. Every lookup is required, so a layout missing any of these
 * ids fails in the constructor, and calling unbind a second time throws.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;

public class GuideDialogFragment_ViewBinding implements Unbinder {
  private GuideDialogFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's field has been
   * nulled.
   */
  private View btnLinkView;

  @UiThread
  public GuideDialogFragment_ViewBinding(final GuideDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTop = Utils.findRequiredView(source, R.id.top, "field 'mTop'");
    target.mBottom = Utils.findRequiredView(source, R.id.bottom, "field 'mBottom'");
    // One lookup serves both the field and the click handler, and the cast to ImageView happens
    // only after the view has been found.
    view = Utils.findRequiredView(source, R.id.btn_link, "field 'mBtnLink' and method 'openLink'");
    target.mBtnLink = Utils.castView(view, R.id.btn_link, "field 'mBtnLink'", ImageView.class);
    btnLinkView = view;
    // The debouncing listener ignores rapid repeat clicks, so openLink runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openLink();
      }
    });
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'mGrid'", GridView.class);
    target.mLinkEdge = Utils.findRequiredViewAsType(source, R.id.link_edge, "field 'mLinkEdge'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here means a second unbind fails at the check above.
    this.target = null;

    target.mTop = null;
    target.mBottom = null;
    target.mBtnLink = null;
    target.mBack = null;
    target.mGrid = null;
    target.mLinkEdge = null;

    btnLinkView.setOnClickListener(null);
    btnLinkView = null;
  }
}
