/*
 * Shows the meaning of each character of a name and the background of its surname. It reads the
 * same "arguments" and "height" values, and populateViews runs only when the details and
 * getWuxingxiang() are non-null. It sizes the head and registers the host activity for scroll
 * events. Then it inflates one zi_item row per NameInfo into linearLayout, in list order, and
 * fills the surname fields from LastNameInfo.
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
import com.lantavan.goodname.bean.LastNameInfo;
import com.lantavan.goodname.bean.NameInfo;
import com.lantavan.goodname.ui.activity.ChNameDetailsActivity;
import com.lantavan.goodname.widget.MyScrollView;

import java.util.List;

/**字义
 */

public class ZiYiFragment extends BaseFragment {
    @BindView(R.id.head)
    LinearLayout mHead;
    @BindView(R.id.scroll_view)
    MyScrollView mScrollView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.familyStart)
    TextView familyStart;
    @BindView(R.id.historyMan)
    TextView historyMan;

    private CNNameDetails details;
    /**
     * Head height in pixels from the "height" argument, 0 if the key is missing.
     */
    private int headHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ziyi_details_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        ViewGroup.LayoutParams ll = mHead.getLayoutParams();
        ll.height = headHeight;
        mHead.setLayoutParams(ll);
        // The list must not be null, since size() is called on it; an empty list adds no rows.
        List<NameInfo> names_info = details.getNames_info();
        for (int i = 0; i < names_info.size(); i++) {
            NameInfo nameInfo = names_info.get(i);
            // A null root drops the layout_* attributes on zi_item's root, so addView below gives
            // each row linearLayout's default layout parameters.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.zi_item, null);
            ImageView hotImage = itemView.findViewById(R.id.hotImage);
            TextView family_name = itemView.findViewById(R.id.family_name);
            TextView pingying = itemView.findViewById(R.id.pingying);
            TextView fanTi = itemView.findViewById(R.id.fanTi);
            TextView jieShi = itemView.findViewById(R.id.jieShi);
            TextView buShou = itemView.findViewById(R.id.buShou);
            TextView bianHao = itemView.findViewById(R.id.bianHao);
            // Matched against the whole string, so only an exact single 金, 木, 水, 火 or 土 sets an
            // image. A null value becomes "null" through String.valueOf and, like any other value,
            // leaves hotImage unchanged.
            String name_wuxing = nameInfo.get五行属性();
            if ("金".equals(String.valueOf(name_wuxing))) {
                hotImage.setImageResource(R.mipmap.shot_jing);
            } else if ("木".equals(String.valueOf(name_wuxing))) {
                hotImage.setImageResource(R.mipmap.shot_mu);
            } else if ("水".equals(String.valueOf(name_wuxing))) {
                hotImage.setImageResource(R.mipmap.shot_shui);
            } else if ("火".equals(String.valueOf(name_wuxing))) {
                hotImage.setImageResource(R.mipmap.shot_huo);
            } else if ("土".equals(String.valueOf(name_wuxing))) {
                hotImage.setImageResource(R.mipmap.shot_tu);
            }
            family_name.setText(nameInfo.get简体());
            pingying.setText(nameInfo.get拼音1());
            fanTi.setText(nameInfo.get繁体());
            jieShi.setText(nameInfo.get基本解释());
            buShou.setText(nameInfo.get部首());
            bianHao.setText(String.valueOf(nameInfo.getCode()));
            // Rows are appended, so they show in the same order as names_info.
            linearLayout.addView(itemView);
        }
        LastNameInfo lastname_info = details.getLastname_info();
        // Without LastNameInfo, both surname fields show the same placeholder text instead of
        // staying empty.
        if (lastname_info != null) {
            historyMan.setText(lastname_info.get历史名人());
            familyStart.setText(lastname_info.get姓氏起源());
        } else {
            historyMan.setText("暂无解释");
            familyStart.setText("暂无解释");
        }
    }
}
