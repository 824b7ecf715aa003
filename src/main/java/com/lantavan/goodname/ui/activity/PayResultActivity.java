/*
 * Shows the outcome of a payment, chosen by the boolean extra "successful" on the starting intent,
 * which defaults to false. On success, the contact line appears with colored spans, and tapping it
 * copies a chat id to the clipboard, with a toast once the clipboard listener fires. On failure
 * that line stays hidden. The back key, the back view and the pay button all leave through
 * AppManager.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.R;

import java.util.Locale;

import unnamed.AppManager;
import unnamed.ClipboardHelper;
import unnamed.ToastUtils;

public class PayResultActivity extends BaseActivity implements ClipboardHelper.ClipListener {

  @BindView(android.support.v4.R.id.title)
  TextView title;
  @BindView(R.id.icon)
  ImageView icon;
  @BindView(R.id.hint)
  TextView hint;
  @BindView(R.id.contact)
  TextView mContact;
  @BindView(R.id.pay)
  Button pay;

  @Override
  public Activity getActivity() {
    // BaseActivity registers this instance with AppManager in onCreate and unregisters it in
    // onDestroy.
    return PayResultActivity.this;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_result);
    ButterKnife.bind(this);

    showResult();
  }

  private void showResult() {
    title.setText(getString(R.string.pay_result));
    setTextTypeface(title);

    boolean successful = getIntent().getBooleanExtra("successful", false);
    // The contact line starts hidden and only the success branch shows it, so copy can only be
    // tapped after a successful payment.
    mContact.setVisibility(View.GONE);
    if (successful) {
      mContact.setVisibility(View.VISIBLE);
      pay.setText(getString(R.string.pay_result_back));
      pay.setBackgroundResource(R.drawable.selector_dictionary_btn);
      hint.setText(getString(R.string.pay_success_hint));
      icon.setImageResource(R.drawable.ic_pay_successful);

      String wxChat = getString(R.string.wx_chat);
      String contact = getString(R.string.contact_chat_hint);
      String html = String.format(Locale.getDefault(), contact, wxChat);
      SpannableStringBuilder builder = new SpannableStringBuilder(html);
      ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
      ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.select_color));
      // Colors only the first character red.
      builder.setSpan(redSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      // The blue span starts where %s stood, because the text before it is copied unchanged. For
      // example, a hint of "* add %s" gives start 6 and a span as long as wxChat. This holds only
      // while that prefix contains no other format specifiers.
      int start = contact.split("%s")[0].length();
      builder.setSpan(blueSpan, start, start + wxChat.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      mContact.setText(builder);
    } else {
      pay.setText(getString(R.string.pay_again));
      hint.setText(getString(R.string.pay_failed_hint));
      icon.setImageResource(R.drawable.ic_pay_failed);
      pay.setBackgroundResource(R.drawable.selector_person_server);
    }
  }


  @OnClick(R.id.contact)
  public void copy() {
    ClipboardHelper helper = ClipboardHelper.getInstance(BabyNameApplication.getInstance());
    String wxChat = getString(R.string.wx_chat);
    // The clip label comes from R.string.wxChat and the copied text from R.string.wx_chat.
    helper.setPlainText(getString(R.string.wxChat), wxChat);

    helper.addListener(this);
  }

  @OnClick(R.id.back)
  public void back() {
      AppManager.getInstance().finishActivity(this);
  }

  @Override
  public void onBackPressed() {
    // Does not call super, because back leaves through AppManager instead.
    back();
  }

  @Override
  public void onClipboardChanged(ClipboardManager clipboard) {
    ToastUtils.showShortToast(getString(R.string.copy_success));
  }

  @OnClick(R.id.pay)
  public void pay() {
    // In both outcomes this button only closes the screen, even in the failure branch, where its
    // label is R.string.pay_again.
    back();

  }
}
