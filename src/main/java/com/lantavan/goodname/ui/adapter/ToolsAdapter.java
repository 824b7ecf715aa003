/*
 * Shows ToolsItem entries as rows of an image, a title and a commentary line. Holders are made in
 * onCreateItemViewHolder and filled in onBindViewHolder from the item that BaseRecyclerAdapter
 * passes in.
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
import com.lantavan.goodname.bean.ToolsItem;

import unnamed.BaseRecyclerAdapter;

public class ToolsAdapter extends BaseRecyclerAdapter<ToolsItem> {

    private LayoutInflater inflater;

    public ToolsAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ToolsItem item) {
        // A null holder or item returns without touching the row.
        if(holder == null || item == null){
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        // The value of getIds is used as a drawable resource id, so it must name an image
        // resource.
        vh.img.setImageResource(item.getIds());
        vh.title.setText(item.getTitle());
        vh.titleCommentary.setText(item.getTitle_commentary());
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tools_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.title_commentary)
        TextView titleCommentary;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
