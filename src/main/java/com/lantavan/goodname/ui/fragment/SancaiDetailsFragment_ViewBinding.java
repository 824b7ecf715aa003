/*
 * Binds and releases SancaiDetailsFragment's views: the constructor finds each id under the
 * inflated root and writes it straight into the fragment's package-private fields, and unbind sets
 * them back to null. ButterKnife.bind locates this class by the fragment's class name plus
 * "_ViewBinding", so name and package must match the fragment's.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;
import com.lantavan.goodname.widget.MyScrollView;

public class SancaiDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private SancaiDetailsFragment target;

  @UiThread
  public SancaiDetailsFragment_ViewBinding(SancaiDetailsFragment target, View source) {
    this.target = target;

    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
    target.san_image1 = Utils.findRequiredViewAsType(source, R.id.san_image1, "field 'san_image1'", ImageView.class);
    target.san_image2 = Utils.findRequiredViewAsType(source, R.id.san_image2, "field 'san_image2'", ImageView.class);
    target.san_image3 = Utils.findRequiredViewAsType(source, R.id.san_image3, "field 'san_image3'", ImageView.class);
    target.sancai_jieshi1 = Utils.findRequiredViewAsType(source, R.id.sancai_jieshi1, "field 'sancai_jieshi1'", TextView.class);
    target.sancai_jieshi2 = Utils.findRequiredViewAsType(source, R.id.sancai_jieshi2, "field 'sancai_jieshi2'", TextView.class);
    target.sancai_fengxi = Utils.findRequiredViewAsType(source, R.id.sancai_fengxi, "field 'sancai_fengxi'", TextView.class);
    target.t_jiye = Utils.findRequiredViewAsType(source, R.id.t_jiye, "field 't_jiye'", TextView.class);
    target.t_jiating = Utils.findRequiredViewAsType(source, R.id.t_jiating, "field 't_jiating'", TextView.class);
    target.t_jiankang = Utils.findRequiredViewAsType(source, R.id.t_jiankang, "field 't_jiankang'", TextView.class);
    target.jichu_yun = Utils.findRequiredViewAsType(source, R.id.jichu_yun, "field 'jichu_yun'", TextView.class);
    target.cg_yun = Utils.findRequiredViewAsType(source, R.id.cg_yun, "field 'cg_yun'", TextView.class);
    target.sj_yun = Utils.findRequiredViewAsType(source, R.id.sj_yun, "field 'sj_yun'", TextView.class);
    target.xg_yun = Utils.findRequiredViewAsType(source, R.id.xg_yun, "field 'xg_yun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SancaiDetailsFragment target = this.target;
    // A second unbind throws instead of clearing again, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, and nothing in the fragment may read them
    // until it is bound again.
    target.mHead = null;
    target.mScrollView = null;
    target.san_image1 = null;
    target.san_image2 = null;
    target.san_image3 = null;
    target.sancai_jieshi1 = null;
    target.sancai_jieshi2 = null;
    target.sancai_fengxi = null;
    target.t_jiye = null;
    target.t_jiating = null;
    target.t_jiankang = null;
    target.jichu_yun = null;
    target.cg_yun = null;
    target.sj_yun = null;
    target.xg_yun = null;
  }
}
