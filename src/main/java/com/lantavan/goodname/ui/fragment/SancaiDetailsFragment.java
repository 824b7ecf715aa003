/*
 * Shows the sancai section of a name's details. onViewCreated binds the views and reads a
 * serialized CNNameDetails under "arguments" and an int under "height" from the fragment
 * arguments. populateViews runs only when the details and their sancai info are both non-null. It
 * resizes the head view and registers the host activity as scroll listener. It then turns each
 * character of the sancai string into one of up to three element images and copies the remaining
 * sancai text fields into their TextViews.
 */
package com.lantavan.goodname.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.CNNameDetails;
import com.lantavan.goodname.ui.activity.ChNameDetailsActivity;
import com.lantavan.goodname.widget.MyScrollView;

/**三才
 */

public class SancaiDetailsFragment extends BaseFragment {
    @BindView(R.id.head)
    LinearLayout mHead;
    @BindView(R.id.scroll_view)
    MyScrollView mScrollView;
    @BindView(R.id.san_image1)
    ImageView san_image1;
    @BindView(R.id.san_image2)
    ImageView san_image2;
    @BindView(R.id.san_image3)
    ImageView san_image3;
    @BindView(R.id.sancai_jieshi1)
    TextView sancai_jieshi1;
    @BindView(R.id.sancai_jieshi2)
    TextView sancai_jieshi2;
    @BindView(R.id.sancai_fengxi)
    TextView sancai_fengxi;
    @BindView(R.id.t_jiye)
    TextView t_jiye;
    @BindView(R.id.t_jiating)
    TextView t_jiating;
    @BindView(R.id.t_jiankang)
    TextView t_jiankang;
    @BindView(R.id.jichu_yun)
    TextView jichu_yun;
    @BindView(R.id.cg_yun)
    TextView cg_yun;
    @BindView(R.id.sj_yun)
    TextView sj_yun;
    @BindView(R.id.xg_yun)
    TextView xg_yun;
    /**
     * Height in pixels for mHead, read from the "height" argument; a missing key leaves it 0,
     * which collapses the head.
     */
    private int headHeight;
    private CNNameDetails details;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sancai_details_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields; populateViews reads every one of them, so this must come
        // first.
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            // getSerializable gives null when the key is missing, which the check below skips; a
            // value of another type makes the cast throw ClassCastException.
            details = (CNNameDetails) args.getSerializable("arguments");
            headHeight = args.getInt("height", 0);
            if (details != null && details.getSancai_info() != null) {
                populateViews();
            }
        }
    }

    private void populateViews() {
        // The cast requires the host to be a ChNameDetailsActivity; any other host throws
        // ClassCastException here.
        mScrollView.setOnScrollChangedListener((ChNameDetailsActivity) getActivity());
        // The params are set back so the view lays out again with the new height; e.g. a "height"
        // of 240 makes the head 240 pixels tall.
        ViewGroup.LayoutParams ll = mHead.getLayoutParams();
        ll.height = headHeight;
        mHead.setLayoutParams(ll);
        // One element character per image slot; the value must not be null, since length() is
        // called on it next.
        String san_cai = details.getSancai_info().get三才();
        // The length decides how many images stay shown: 3 or more keeps all three, 2 hides the
        // third, and 1 hides the second and third. An empty string hides none and sets no image.
        if (san_cai.length() == 2) {
            san_image3.setVisibility(View.GONE);
        } else if (san_cai.length() == 1) {
            san_image3.setVisibility(View.GONE);
            san_image2.setVisibility(View.GONE);
        }
        // Position i picks the image slot and the character picks the drawable; e.g. "金水土" sets
        // san_image1 to shot_jing, san_image2 to shot_shui and san_image3 to shot_tu. Characters
        // past the third, or other than the five handled, change no image.
        for ( int i = 0; i < san_cai.length(); i ++) {
            char ch = san_cai.charAt(i);
            if ("金".equals(String.valueOf(ch))) {
                if (i == 0) {
                    san_image1.setImageResource(R.mipmap.shot_jing);
                } else if (i == 1) {
                    san_image2.setImageResource(R.mipmap.shot_jing);
                } else if (i ==2) {
                    san_image3.setImageResource(R.mipmap.shot_jing);
                }
            } else if ("木".equals(String.valueOf(ch))) {
                if (i == 0) {
                    san_image1.setImageResource(R.mipmap.shot_mu);
                } else if (i == 1) {
                    san_image2.setImageResource(R.mipmap.shot_mu);
                } else if (i ==2) {
                    san_image3.setImageResource(R.mipmap.shot_mu);
                }
            } else if ("水".equals(String.valueOf(ch))) {
                if (i == 0) {
                    san_image1.setImageResource(R.mipmap.shot_shui);
                } else if (i == 1) {
                    san_image2.setImageResource(R.mipmap.shot_shui);
                } else if (i ==2) {
                    san_image3.setImageResource(R.mipmap.shot_shui);
                }
            } else if ("火".equals(String.valueOf(ch))) {
                if (i == 0) {
                    san_image1.setImageResource(R.mipmap.shot_huo);
                } else if (i == 1) {
                    san_image2.setImageResource(R.mipmap.shot_huo);
                } else if (i ==2) {
                    san_image3.setImageResource(R.mipmap.shot_huo);
                }
            } else if ("土".equals(String.valueOf(ch))) {
                if (i == 0) {
                    san_image1.setImageResource(R.mipmap.shot_tu);
                } else if (i == 1) {
                    san_image2.setImageResource(R.mipmap.shot_tu);
                } else if (i ==2) {
                    san_image3.setImageResource(R.mipmap.shot_tu);
                }
            }
        }
        sancai_jieshi1.setText(details.getSancai_info().get解释一());
        sancai_jieshi2.setText(details.getSancai_info().get解释二());
        // Eight leading spaces indent the paragraph's first line; concat throws
        // NullPointerException if get总论 returns null, so that value must be set.
        sancai_fengxi.setText("        ".concat(details.getSancai_info().get总论()));
        t_jiye.setText(details.getSancai_info().get事业());
        t_jiankang.setText(details.getSancai_info().get健康());
        t_jiating.setText(details.getSancai_info().get家庭());
        jichu_yun.setText(details.getSancai_info().get对基础运的影响());
        cg_yun.setText(details.getSancai_info().get对成功运的影响());
        sj_yun.setText(details.getSancai_info().get对人际关系的影响());
        xg_yun.setText(details.getSancai_info().get对性格的影响());
    }
}
