/*
 * Lists AddItem entries as rows that show each item's name, reusing row views through a Holder
 * stored as the view's tag. Items are held in ArrayAdapter's own storage, because the constructor
 * passes no list, and the resource id 0 is never used since getView inflates its own layout.
 */
package com.lantavan.goodname.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.AddItem;

public class MessageAdapter extends ArrayAdapter<AddItem> {

    private LayoutInflater inflater;

    public MessageAdapter(@NonNull Context context) {
        super(context, 0);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view;
        Holder holder;
        // New rows get their Holder attached as the tag, and recycled rows read it back, so every
        // convertView must have come from this method.
        if (convertView == null) {
            view = inflater.inflate(R.layout.adapter_item, parent, false);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        AddItem item = getItem(position);
        if (item != null) {
            holder.data.setText(item.name);
            // The icon is hidden for every item shown, so only the name text is visible.
            holder.icon.setVisibility(View.GONE);
        }
        return view;
    }

    class Holder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.data)
        TextView data;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
