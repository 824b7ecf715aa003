/*
 * Shows the details of one Constellation as a fixed list of titled paragraphs. The row count and
 * the titles come from the constellation_details string array, read once in the constructor.
 * createBean maps each position to one getter of the constellation through a fixed switch, and
 * bindHolder writes the title and the unescaped content into the row. The standard RecyclerView
 * callbacks only delegate to createHolder and bindHolder.
 */
package com.lantavan.goodname.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.Constellation;

import java.io.Serializable;

import unnamed.DensityUtils;

/**
 * 星座的详情:<br>
 * 性格、角色；<br>
 * 配对；<br>
 * 元素；<br>
 * 颜色；<br>
 * 星座英文缩写；<br>
 * 最适合什么样的职业；<br>
 * 爱情、感情；<br>
 * 健康、医学；<br>
 * 星座名人；<br>
 * 星座情商；<br>
 * 星座宣言；<br>
 */
public class ConstellationDetailsAdapter extends RecyclerView.Adapter<ConstellationDetailsAdapter.VH> {
    private Context context;
    private LayoutInflater inflater;

    public ConstellationDetailsAdapter(Context context, Constellation constellation) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.constellation = constellation;

        Resources res = context.getResources();
        // The order of this array must match the switch in createBean. Entry 0 pairs with
        // getCharacter and entry 10 with getDeclaration, and any entry past 10 gets empty content.
        this.titles = res.getStringArray(R.array.constellation_details);
    }

    public VH createHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.horoscope_item, parent, false);
        return new VH(v);
    }

    public void bindHolder(final VH holder, int position) {
        Bean bean = createBean(position);
        if (holder == null || bean == null) {
            return;
        }

        // 标题
        holder.title.setText(bean.title);
        // 内容
        holder.content.setText(bean.content.replace("\\n", "\n").trim());
        // 最后的样式
        if (position == getItemCount() - 1) {
            holder.itemView.setPadding(0, DensityUtils.dpToPx(20.0F), 0, DensityUtils.dpToPx(20.0F));
        }
    }

    /**
     * Builds a fresh bean on each bind. position must be below titles.length, or the array index
     * throws.
     */
    private Bean createBean(int position) {
        Bean bean = new Bean();
        // Every title gets a full-width colon appended, so a title such as 性格 becomes 性格：.
        bean.title = titles[position] + "：";
        if (constellation != null) {
            switch (position) {
                case 0: // 性格；角色；
                    bean.content = constellation.getCharacter();
                    break;
                case 1: // 配对；
                    bean.content = constellation.getPairing();
                    break;
                case 2: // 元素；
                    bean.content = constellation.getElement();
                    break;
                case 3: // 颜色；
                    bean.content = constellation.getColor();
                    break;
                case 4: // 星座英文缩写；
                    bean.content = constellation.getEn_name();
                    break;
                case 5: // 最适合什么样的职业；
                    bean.content = constellation.getCareer();
                    break;
                case 6: // 爱情、感情；
                    bean.content = constellation.getLove();
                    break;
                case 7: // 健康、医学；
                    bean.content = constellation.getHealth();
                    break;
                case 8: // 星座名人；
                    bean.content = constellation.getCelebrity();
                    break;
                case 9: // 星座情商；
                    bean.content = constellation.getEQ();
                    break;
                case 10: // 星座宣言
                    bean.content = constellation.getDeclaration();
                    break;
                default:
                    bean.content = "";
                    break;
            }
        }
        return bean;
    }

    @Override
    public int getItemCount() {
        // The count equals the length of the title array, so adding titles adds rows even when the
        // switch has no matching case.
        return titles.length;
    }

    // 标题
    private String[] titles;
    // 数据
    private Constellation constellation;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindHolder(holder, position);
    }

    class Bean implements Serializable {
        public String title;
        public String content;
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(android.support.v4.R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
