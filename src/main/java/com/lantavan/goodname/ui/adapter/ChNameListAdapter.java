/*
 * Shows scored candidate names in a RecyclerView, each row a line of text plus a custom check box.
 * The base adapter calls onCreateItemViewHolder to inflate a row and onBindViewHolder, which casts
 * the item to ChName and passes it to bindItem. bindItem builds the row text from the keyword and
 * the score, and sets the check box's visibility and state from two flags shared by all rows.
 * Toggling a box reports the bean stored in that box's tag to the registered OnCheckListener.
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
import com.lantavan.goodname.bean.ChName;
import com.lantavan.goodname.widget.CheckBox;

import unnamed.BaseRecyclerAdapter;

/**
 * 姓名条目适配器.<br>
 */
public class ChNameListAdapter extends BaseRecyclerAdapter {
    private LayoutInflater inflater;

    /**
     * keyword must not be null, because bindItem calls contains with it. The empty string from the
     * one-argument constructor never adds a prefix, since every string contains "".
     */
    public ChNameListAdapter(Context context, String keyword) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.keyword = keyword;
    }

    public ChNameListAdapter(Context context) {
        this(context, "");
    }

    /**
     * Both flags apply to every row and are read only in bindItem. The setters do not refresh the
     * list, so rows already on screen keep their old state until they are bound again.
     */
    private boolean showCheckBox;
    private boolean allChecked;

    public void setShowCheckBox(boolean show) {
        showCheckBox = show;
    }

    public void setAllChecked(boolean checked) {
        allChecked = checked;
    }

    public interface OnCheckListener {
        void onCheck(ChName bean, boolean checked);
    }

    private OnCheckListener checkListener;

    public void setCheckListener(OnCheckListener listener) {
        checkListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.ch_name_item, parent, false);
        return new ViewHolder(v);
    }

    // 关键字
    private String keyword = "";

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        bindItem(viewHolder, position, (ChName) data);
    }

    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, ChName bean) {
        if (null == viewHolder || null == bean) {
            return;
        }
        ViewHolder dvh = (ViewHolder) viewHolder;
        final StringBuilder builder = new StringBuilder();
        // A keyword that the name lacks is put in front of it. For example, keyword "张", name "三丰"
        // and score 88.0 give "张三丰    三才五格分数：88.0分" before the replacement below.
        if (!bean.getName().contains(keyword)) {
            builder.append(keyword);
        }
        builder.append(bean.getName()).append("    ").append("三才五格分数：").append(bean.getScore()).append("分");
        // Only a trailing ".0" goes, so a whole score like 88.0 shows as 88.
        dvh.txt.setText(builder.toString().replaceAll("\\.0分$", "分"));
        // Visibility is reset to GONE first, so a recycled row that showed its box hides it again
        // when the flag is off.
        dvh.checkBox.setVisibility(View.GONE);
        if (showCheckBox) {
            dvh.checkBox.setVisibility(View.VISIBLE);
        }

        if (allChecked) {
            dvh.checkBox.setChecked(true);
        } else {
            dvh.checkBox.setChecked(false);
        }

        // A new listener is attached on every bind. It reads the bean from the tag instead of
        // capturing it, so it reports the bean set by the setTag call that follows.
        dvh.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox checkBox, boolean isChecked) {
                // 检查是否有效
                if (null != checkListener) {
                    checkListener.onCheck((ChName) (checkBox.getTag()), isChecked);
                }
            }
        });
        dvh.checkBox.setTag(bean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt)
        TextView txt;

        @BindView(R.id.checkbox)
        CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
