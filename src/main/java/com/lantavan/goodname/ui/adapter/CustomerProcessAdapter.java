/*
 * Renders AddItem entries in an ArrayAdapter, each row an icon and a label. Passing 0 as the
 * resource id works because getView inflates process_item itself instead of using ArrayAdapter's
 * default row.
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

/**
 * 定制流程.<br>
 */
public class CustomerProcessAdapter extends ArrayAdapter<AddItem> {

    private LayoutInflater inflater;

    public CustomerProcessAdapter(@NonNull Context context) {
        super(context, 0);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View v = convertView;
        Holder h;
        // A new row is inflated and its Holder is kept in the view's tag. A recycled row reuses
        // that tag, so each row's views are looked up only once.
        if (null == convertView) {
            v = inflater.inflate(R.layout.process_item, parent, false);
            h = new Holder(v);
            v.setTag(h);
        } else {
            h = (Holder) v.getTag();
        }

        AddItem bean = getItem(position);
        if (null != bean) {
            // resIds is used directly as a drawable resource id, and name as the label text.
            h.icon.setImageResource(bean.resIds);
            h.txt.setText(bean.name);
        }
        return v;
    }

    class Holder{
        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.txt)
        TextView txt;

        Holder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
