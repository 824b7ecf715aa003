/*
 * Shows one name's five numeric scores and four detail rows, using a CNNameDetails passed in
 * through the fragment arguments. onViewCreated binds the views, reads the "arguments" and
 * "height" entries, and calls populateViews only when details is present. populateViews sizes the
 * header and hooks scroll events to the host activity. Each score is then written as its number in
 * red followed by the score suffix string, and four rows are inflated from DetailsFiveAdapter into
 * linearLayout.
 */
package com.lantavan.goodname.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.CNNameDetails;
import com.lantavan.goodname.ui.activity.ChNameDetailsActivity;
import com.lantavan.goodname.ui.adapter.DetailsFiveAdapter;
import com.lantavan.goodname.widget.MyScrollView;

import unnamed.DensityUtils;

public class NameDetailsFiveFragment extends BaseFragment {
  @BindView(R.id.day) TextView day;
  @BindView(R.id.to) TextView to;
  @BindView(R.id.person) TextView person;
  @BindView(R.id.outside) TextView outside;
  @BindView(R.id.totals) TextView totals;
  @BindView(R.id.linear_details) LinearLayout linearLayout;
  @BindView(R.id.head) LinearLayout mHead;
  @BindView(R.id.scroll_view) MyScrollView mScrollView;
  private DetailsFiveAdapter adapter;
  private Context context;
  private CNNameDetails details;

  /**
   * Header height in pixels from the "height" argument; it stays 0 when the argument is absent.
   */
  private int height;

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
    savedInstanceState) {
    // attachToRoot is false because the fragment system adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_name_details_five, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    context = getContext();
    // Must come before populateViews, which reads the bound fields.
    ButterKnife.bind(this, view);

    Bundle bundle = getArguments();
    // Without arguments details stays null, so the views keep their layout defaults.
    if (bundle != null) {
      details = (CNNameDetails) bundle.getSerializable("arguments");
      height = bundle.getInt("height",0);
    }
    if (details != null)
      populateViews();

  }

  private void populateViews(){
    // Header height comes from the fragment arguments
    ViewGroup.LayoutParams layoutParams = mHead.getLayoutParams();
    // LayoutParams take pixels, and a height of 0 collapses the header entirely.
    layoutParams.height = height;
    mHead.setLayoutParams(layoutParams);

    // The host activity must be a ChNameDetailsActivity, otherwise this cast throws.
    mScrollView.setOnScrollChangedListener((ChNameDetailsActivity) getActivity());

    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.red));
    String suffix = getString(R.string.score);
    String s = String.valueOf(details.getTiange());
    SpannableStringBuilder spannableString = new SpannableStringBuilder(s + suffix);
    // Only the digits are colored; for a tiange of 23 the span covers indices 0 to 2.
    // EXCLUSIVE_INCLUSIVE means text later inserted at index 2 would turn red too.
    spannableString.setSpan(span,0,s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    day.setText(spannableString);

    s = String.valueOf(details.getDige());
    spannableString = new SpannableStringBuilder(s + suffix);
    spannableString.setSpan(span,0,s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    to.setText(spannableString);

    s = String.valueOf(details.getRenge());
    spannableString = new SpannableStringBuilder(s + suffix);
    spannableString.setSpan(span,0,s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    person.setText(spannableString);

    s = String.valueOf(details.getWaige());
    spannableString = new SpannableStringBuilder(s + suffix);
    spannableString.setSpan(span,0,s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    outside.setText(spannableString);

    s = String.valueOf(details.getZongge());
    spannableString = new SpannableStringBuilder(s + suffix);
    spannableString.setSpan(span,0,s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    totals.setText(spannableString);


    adapter = new DetailsFiveAdapter(context, details);

    // Clears the old rows so that populating again does not leave earlier rows in the layout.
    linearLayout.removeAllViews();
    // Renders exactly adapter positions 0 to 3, passing no convertView so each row is a new view;
    // each row gets top padding of DensityUtils.dpToPx(10.0F) and zero on the other sides.
    for (int i = 0; i < 4; i++){
      View  view = adapter.getView(i,null,linearLayout);
      view.setPadding(0, DensityUtils.dpToPx(10.0F),0,0);
      linearLayout.addView(view);
    }
  }
}
