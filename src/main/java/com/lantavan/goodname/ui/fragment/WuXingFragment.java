/*
 * Shows the wuxing section of a name's details. It reads a serialized CNNameDetails under
 * "arguments" and a head height under "height" from the fragment arguments. populateViews runs
 * only when the details and their getWuxingxiang() ScoreInfo are non-null. It sizes the head view,
 * makes the host activity the scroll listener, and copies eight ScoreInfo strings into their
 * TextViews.
 */
package com.lantavan.goodname.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.CNNameDetails;
import com.lantavan.goodname.bean.ScoreInfo;
import com.lantavan.goodname.ui.activity.ChNameDetailsActivity;
import com.lantavan.goodname.widget.MyScrollView;

/**五行
 */

public class WuXingFragment extends BaseFragment {
    @BindView(R.id.head)
    LinearLayout mHead;
    @BindView(R.id.scroll_view)
    MyScrollView mScrollView;
    @BindView(R.id.jieshi3)
    TextView jieshi3;
    @BindView(R.id.jieshi2)
    TextView jieshi2;
    @BindView(R.id.jieshi1)
    TextView jieshi1;
    @BindView(R.id.hanyi)
    TextView hanyi;
    @BindView(R.id.sancai_fengxi)
    TextView sancai_fengxi;
    @BindView(R.id.t_jiye)
    TextView t_jiye;
    @BindView(R.id.t_jiating)
    TextView t_jiating;
    @BindView(R.id.t_jiankang)
    TextView t_jiankang;
    private CNNameDetails details;
    /**
     * Head height in pixels from the "height" argument, 0 if the key is missing.
     */
    private int headHeight;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wuxing_details_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must precede populateViews, which reads the bound fields.
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            details = (CNNameDetails) args.getSerializable("arguments");
            headHeight = args.getInt("height", 0);
            if (details != null && details.getWuxingxiang() != null) {
                populateViews();
            }
        }
    }

    private void populateViews() {
        // Throws ClassCastException unless the host is a ChNameDetailsActivity.
        mScrollView.setOnScrollChangedListener((ChNameDetailsActivity) getActivity());
        // Writing the params back applies headHeight; a height of 0 collapses the head.
        ViewGroup.LayoutParams ll = mHead.getLayoutParams();
        ll.height = headHeight;
        mHead.setLayoutParams(ll);
        ScoreInfo wuxingxiang = details.getWuxingxiang();
        // Eight leading spaces indent the first line of both paragraph fields; concat requires
        // get含义 and get数理暗示 to be non-null.
        hanyi.setText("        ".concat(wuxingxiang.get含义()));
        sancai_fengxi.setText("        ".concat(wuxingxiang.get数理暗示()));
        jieshi1.setText(wuxingxiang.get解释一());
        jieshi2.setText(wuxingxiang.get解释二());
        jieshi3.setText(wuxingxiang.get解释三());
        t_jiye.setText(wuxingxiang.get基业());
        t_jiankang.setText(wuxingxiang.get健康());
        t_jiating.setText(wuxingxiang.get家庭());
    }
}
