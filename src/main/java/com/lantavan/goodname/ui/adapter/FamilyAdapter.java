/*
 * Shows family entries for custom names, each an optional index label above a data text, in the
 * family_item layout. The base adapter inflates the rows and passes each FamilyItem to
 * onBindViewHolder. onBindViewHolder shows or hides the index view and fills the data view.
 */
package com.lantavan.goodname.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.FamilyItem;

import unnamed.BaseRecyclerAdapter;

/**
 * 定制姓名的 家族适配器.<br>
 */
public class FamilyAdapter extends BaseRecyclerAdapter<FamilyItem> {

    private LayoutInflater inflater;

    public FamilyAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, FamilyItem item) {
        // A null holder or a null item skips the bind entirely.
        if (viewHolder == null || item == null) {
            return;
        }

        ViewHolder h = (ViewHolder) viewHolder;
        // 索引值
        String index = item.index;
        // The index view is hidden first, so a recycled row shows its index only when this item
        // has a non-empty one. For example, index "A" is shown, while null or "" keeps it hidden.
        h.index.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(index)) {
            h.index.setVisibility(View.VISIBLE);
            h.index.setText(index);
        }
        // 数据
        if (!TextUtils.isEmpty(item.data)) {
            h.data.setText(item.data);
            // Once real data is present, all four compound drawables are removed from the data
            // view, so only the text shows.
            h.data.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.family_item, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index)
        TextView index;

        @BindView(R.id.data)
        TextView data;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
