/*
 * Shows one Birthday as a fixed list of 15 labelled rows of calendar details. getItemCount gives
 * 15 rows when a birthday is set and 0 otherwise. onBindViewHolder asks getBean for each
 * position's label and value, then colours the row by its position. setBirthday replaces the
 * shared birthday and redraws every row, so the rows always reflect the current birthday.
 */
package com.lantavan.goodname.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.Birthday;

import java.io.Serializable;

import unnamed.DensityUtils;

public class HoroscopeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Birthday birthday;
    private Context context;

    public HoroscopeAdapter(Context context, Birthday birthday) {
        inflater = LayoutInflater.from(context);
        this.birthday = birthday;
        this.context = context;
    }

    public void setBirthday(Birthday birthday) {
        this.birthday = birthday;
        // A full refresh is needed because the count can jump between 0 and 15, and the text of
        // every row depends on the birthday.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is ignored.
        View view = inflater.inflate(R.layout.horoscope_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getBean never returns null, so in practice only a null holder ends binding early.
        Bean bean = getBean(position);
        if (holder == null || bean == null) {
            return;
        }
        VH vh = (VH) holder;
        vh.title.setText(bean.title);
        vh.content.setText(bean.content);
        // Rows 8 and 9 get select_color and red, and every other row is set back to black_6. That
        // reset matters because recycled holders would otherwise keep a highlight colour.
        if (position == 8) {
            vh.title.setTextColor(context.getResources().getColor(R.color.select_color));
            vh.content.setTextColor(context.getResources().getColor(R.color.select_color));
        } else if (position == 9) {
            vh.title.setTextColor(context.getResources().getColor(R.color.red));
            vh.content.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            vh.title.setTextColor(context.getResources().getColor(R.color.black_6));
            vh.content.setTextColor(context.getResources().getColor(R.color.black_6));
        }
        // With 15 rows this is position 14, which gets top and bottom padding of
        // DensityUtils.dpToPx(20).
        if(position == getItemCount() - 1){
            vh.itemView.setPadding(0, DensityUtils.dpToPx(20.0F), 0, DensityUtils.dpToPx(20.0F));
        }
    }

    @Override
    public int getItemCount() {
        // The 15 matches cases 0 to 14 in getBean, so changing one means changing the other.
        return birthday != null ? 15 : 0;
    }

    /**
     * Maps a position to a fixed label and one field of the birthday. With no birthday, or a
     * position outside 0 to 14, both title and content stay null.
     */
    private Bean getBean(int position) {
        Bean bean = new Bean();
        if (birthday != null) {
            switch (position) {
                case 0:
                    bean.title = "农历：";
                    bean.content = birthday.nn;
                    break;
                case 1:
                    bean.title = "岁次：";
                    bean.content = birthday.suici;
                    break;
                case 2:
                    bean.title = "生肖：";
                    bean.content = birthday.shuxing;
                    break;
                case 3:
                    bean.title = "星座：";
                    bean.content = birthday.constellation;
                    break;
                case 4:
                    bean.title = "星宿：";
                    bean.content = birthday.xinxiu;
                    break;
                case 5:
                    bean.title = "24节气：";
                    bean.content = birthday.solar_terms;
                    break;
                case 6:
                    bean.title = "胎神占方：";
                    bean.content = birthday.tszf;
                    break;
                case 7:
                    bean.title = "彭祖百忌：";
                    bean.content = birthday.pzbj;
                    break;
                case 8:
                    bean.title = "宜：";
                    bean.content = birthday.yi;
                    break;
                case 9:
                    bean.title = "忌：";
                    bean.content = birthday.ji;
                    break;
                case 10:
                    bean.title = "吉神宜趋：";
                    bean.content = birthday.jsyq;
                    break;
                case 11:
                    bean.title = "凶神宜忌：";
                    bean.content = birthday.xsyq;
                    break;
                case 12:
                    bean.title = "冲：";
                    bean.content = birthday.chong;
                    break;
                case 13:
                    bean.title = "季节：";
                    bean.content = birthday.season;
                    break;
                case 14:
                    bean.title = "节日：";
                    bean.content = birthday.holiday;
                    break;
            }
        }

        return bean;
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class Bean implements Serializable {
        public String title;
        public String content;
    }
}
