/*
 * Copies views found under a root view into InTitleFragment's fields and wires one click handler,
 * then undoes all of it on unbind. The constructor resolves each view by id and assigns it
 * straight into the fragment. Only right_img also gets a listener, and that listener forwards
 * clicks to the fragment's addImg. Eight TextViews are gathered into the fragment's text list in a
 * fixed order. unbind nulls every field it set, detaches the listener, and may run only once per
 * binding.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;

public class InTitleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null to mark the binding as
   * cleared.
   */
  private InTitleFragment target;

  /**
   * Kept only so unbind can detach the click listener; the cast copy lives on the fragment as
   * rightImg.
   */
  private View rightImgView;

  /**
   * Must run on the UI thread, with source as the root that contains every id below; Butter
   * Knife's required lookups throw if an id is missing or its view has another type.
   */
  @UiThread
  public InTitleFragment_ViewBinding(final InTitleFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
    target.imgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'imgBtn'", ImageView.class);
    // Fetched as a plain View first so that one reference serves both the typed rightImg field and
    // the listener below.
    rightImgView = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'addImg'");
    target.rightImg = Utils.castView(rightImgView, R.id.right_img, "field 'rightImg'", LinearLayout.class);
    // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick succession;
    // the anonymous class captures target, so the view keeps the fragment reachable until unbind.
    rightImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImg(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.boyItem = Utils.findRequiredViewAsType(source, R.id.boyItem, "field 'boyItem'", LinearLayout.class);
    target.girlItem = Utils.findRequiredViewAsType(source, R.id.girlItem, "field 'girlItem'", LinearLayout.class);
    target.dan = Utils.findRequiredViewAsType(source, R.id.dan, "field 'dan'", TextView.class);
    target.shuang = Utils.findRequiredViewAsType(source, R.id.shuang, "field 'shuang'", TextView.class);
    target.nameChild = Utils.findRequiredViewAsType(source, R.id.name_child, "field 'nameChild'", Button.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.mBirthdayItem = Utils.findRequiredViewAsType(source, R.id.birthday_item, "field 'mBirthdayItem'", LinearLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", Spinner.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", Spinner.class);
    target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
    target.mTitleInstructions = Utils.findRequiredViewAsType(source, R.id.instructions_title, "field 'mTitleInstructions'", TextView.class);
    target.spinnerLinear = Utils.findRequiredViewAsType(source, R.id.spinner_linear, "field 'spinnerLinear'", LinearLayout.class);
    target.danShuangLinear = Utils.findRequiredViewAsType(source, R.id.dan_shuang_linear, "field 'danShuangLinear'", LinearLayout.class);
    target.selectNameLinear = Utils.findRequiredViewAsType(source, R.id.select_name_linear, "field 'selectNameLinear'", LinearLayout.class);
    target.mBottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'mBottomLinear'", LinearLayout.class);
    target.selectName = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'selectName'", EditText.class);
    target.mSelectWay = Utils.findRequiredViewAsType(source, R.id.select_way, "field 'mSelectWay'", LinearLayout.class);
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", RelativeLayout.class);
    target.mSexText = Utils.findRequiredViewAsType(source, R.id.sex_txt, "field 'mSexText'", TextView.class);
    target.mSelectBack = Utils.findRequiredViewAsType(source, R.id.select_back, "field 'mSelectBack'", ImageView.class);
    target.mDanLayout = Utils.findRequiredViewAsType(source, R.id.dan_shuang, "field 'mDanLayout'", LinearLayout.class);
    // Bound as a plain View with no type check, unlike the typed lookups around it.
    target.mDanBack = Utils.findRequiredView(source, R.id.dan_back, "field 'mDanBack'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // Index order is fixed, from 0 for name_text to 7 for sex_txt, so code that indexes text
    // depends on it; the sex_txt view is also held in mSexText.
    target.text = Utils.listOf(new TextView[]{Utils.findRequiredViewAsType(source, R.id.name_text, "field 'text'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.dan_text, "field 'text'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.select_text, "field 'text'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'text'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.name_length, "field 'text'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.girl, "field 'text'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.boy, "field 'text'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sex_txt, "field 'text'", TextView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    InTitleFragment target = this.target;
    // A second unbind on the same binding throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.imgBtn = null;
    target.rightImg = null;
    target.name = null;
    target.boyItem = null;
    target.girlItem = null;
    target.dan = null;
    target.shuang = null;
    target.nameChild = null;
    target.birthday = null;
    target.mBirthdayItem = null;
    target.state = null;
    target.end = null;
    target.instructions = null;
    target.mTitleInstructions = null;
    target.spinnerLinear = null;
    target.danShuangLinear = null;
    target.selectNameLinear = null;
    target.mBottomLinear = null;
    target.selectName = null;
    target.mSelectWay = null;
    target.headBar = null;
    target.mSexText = null;
    target.mSelectBack = null;
    target.mDanLayout = null;
    target.mDanBack = null;
    target.mScrollView = null;
    target.text = null;

    // Removing the listener drops its captured fragment reference; it must run before rightImgView
    // is nulled, or this line would throw.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
