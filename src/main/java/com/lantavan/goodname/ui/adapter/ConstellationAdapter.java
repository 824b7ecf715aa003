/*
 * Lists constellations as rows that each show an icon and a title, using the family_item layout.
 * The base adapter inflates rows through onCreateItemViewHolder. It passes each Constellation to
 * onBindViewHolder, which sets the icon from the constellation's resource id and the text from its
 * title.
 */
package com.lantavan.goodname.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.Constellation;

import unnamed.BaseRecyclerAdapter;

/**
 * 星座的选择.<br>
 */
public class ConstellationAdapter extends BaseRecyclerAdapter<Constellation> {

    private LayoutInflater inflater;

    public ConstellationAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Constellation constellation) {
        // A null item or a null holder leaves the row as it was.
        if (constellation == null || viewHolder == null) {
            return;
        }

        Holder h = (Holder) viewHolder;
        // The icon is made visible on every bind, so the row shows it whatever visibility the
        // layout gives that view.
        h.icon.setVisibility(View.VISIBLE);
        h.icon.setImageResource(constellation.getResId());
        h.data.setText(constellation.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.family_item, parent, false);
        return new Holder(v);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;

        // 数据
        @BindView(R.id.data)
        TextView data;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
