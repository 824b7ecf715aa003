/*
 * Lists English names in a RecyclerView, each row showing the name and, below it, a text block
 * with its pronunciation and an optional meaning. The base adapter inflates english_name_item
 * through onCreateItemViewHolder and passes each EnglishBean to onBindViewHolder.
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
import com.lantavan.goodname.bean.EnglishBean;

import unnamed.BaseRecyclerAdapter;

public class EnglishNameAdapter extends BaseRecyclerAdapter<EnglishBean> {

    private LayoutInflater inflater;

    public EnglishNameAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, EnglishBean englishBean) {
        // A null bean or a null holder skips the bind.
        if (englishBean == null || viewHolder == null) {
            return;
        }
        ViewHolder h = (ViewHolder) viewHolder;
        h.name.setText(englishBean.name);

        // The block always starts with "读音：" followed by cnWord. The meaning goes on a new line
        // only when it is non-empty, so cnWord "艾伦" with no meaning gives just "读音：艾伦".
        StringBuffer buffer = new StringBuffer();
        buffer.append("读音：");
        buffer.append(englishBean.cnWord);
        if (!TextUtils.isEmpty(englishBean.mean)) {
            buffer.append("\n");
            buffer.append(englishBean.mean);
        }
        h.txt.setText(buffer.toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.english_name_item, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.txt)
        TextView txt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
