/*
 * Binds name items to a RecyclerView list where each row shows only the item's title.
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder writes the title
 * into it, with the base adapter supplying the item for each position.
 */
package com.lantavan.goodname.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.NameItem;

import unnamed.BaseRecyclerAdapter;

public class TextItemAdapter extends BaseRecyclerAdapter<NameItem> {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    public TextItemAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NameItem item) {
        // Binding is skipped when either is null, so the recycled row keeps whatever text it
        // already had.
        if (holder == null || item == null) return;
        TextItemViewHolder viewHolder = (TextItemViewHolder) holder;
        // The cast needs the root of the text_item layout to be a TextView.
        TextView textView = (TextView) viewHolder.itemView;
        textView.setText(item.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.text_item, parent, false);
        return new TextItemViewHolder(view);
    }

    class TextItemViewHolder extends RecyclerView.ViewHolder {

        public TextItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
