/*
 * Shows four fixed sections of one CNNameDetails: the 天格, 地格 and 人格 numbers and the 三才 pattern.
 * getView recycles rows through a ViewHolder kept in the tag and asks getBean for each position.
 * getBean picks the matching value and ScoreInfo, and formatDetails turns that info into nine
 * labelled lines. getItem returns the same kind of freshly built bean.
 */
package com.lantavan.goodname.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.CNNameDetails;
import com.lantavan.goodname.bean.ScoreInfo;

import java.io.Serializable;
import java.util.Locale;

/**
 * 三才五格分类数据展示.<br>
 */
public class DetailsFiveAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    public DetailsFiveAdapter(Context context, CNNameDetails details) {
        inflater = LayoutInflater.from(context);
        this.details = details;
    }

    @Override
    public int getCount() {
        // The count is fixed at four, matching the cases in getBean; only positions 0 to 3 get
        // content.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder h;
        if (null == v) {
            v = inflater.inflate(R.layout.details_five_item, parent, false);
            h = new ViewHolder(v);
            v.setTag(h);
        } else {
            h = (ViewHolder) v.getTag();
        }

        Bean bean = getBean(position);
        if (null != bean) {
            h.title.setText(bean.title);
            h.content.setText(bean.content);
        }

        return v;
    }

    private CNNameDetails details;

    public Bean getBean(int position) {
        // With null details every position yields null, and getView then leaves the row's text
        // unchanged.
        Bean bean = null;
        if (null != details) {
            bean = new Bean();
            switch (position) {
                case 0:
                    bean.title = "天格" + details.getTiange() + "解析";
                    bean.content = formatDetails(details.getTiange_info());
                    break;
                case 1:
                    bean.title = "地格" + details.getDige() + "解析";
                    bean.content = formatDetails(details.getDige_info());
                    break;
                case 2:
                    bean.title = "人格" + details.getRenge() + "解析";
                    bean.content = formatDetails(details.getRenge_info());
                    break;
                case 3:
                    // Only the 三才 title puts its value in quotes; a value of 木火土, for example,
                    // gives 三才"木火土"解析.
                    bean.title = "三才\"" + details.getSancai() + "\"解析";
                    bean.content = formatDetails(details.getSancai_info());
                    break;
            }
        }
        return bean;
    }

    /**
     * A null ScoreInfo gives an empty string. Otherwise each of the nine getters fills one
     * "label：value" line, and a getter that returns null shows as the text "null" under
     * String.format.
     */
    private String formatDetails(ScoreInfo info) {
        if (null == info) {
            return "";
        }
        return String.format(Locale.getDefault(),
                "吉凶：%s\n解释一：%s\n解释二：%s\n解释三：%s\n基业：%s\n家庭：%s\n含义：%s\n健康：%s\n数理暗示：%s",
                info.get吉凶(), info.get解释一(), info.get解释二(), info.get解释三(),
                info.get基业(), info.get家庭(), info.get含义(), info.get健康(), info.get数理暗示());
    }

    class Bean implements Serializable {
        public String title;
        public String content;
    }

    class ViewHolder {
        @BindView(android.support.v4.R.id.title)
        TextView title;

        @BindView(R.id.content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
