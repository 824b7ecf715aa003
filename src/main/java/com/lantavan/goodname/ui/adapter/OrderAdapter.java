/*
 * Renders OrderItem rows with an order number, a formatted description and a status button whose
 * background and clickability depend on the order status code. BaseRecyclerAdapter supplies the
 * item to onBindViewHolder, and onCreateItemViewHolder makes the holders. A click on the status
 * button goes to the hosting context, cast to OnOrderClickListener.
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
import com.lantavan.goodname.bean.MetaValue;
import com.lantavan.goodname.bean.OrderItem;

import java.util.Locale;

import unnamed.BaseRecyclerAdapter;

public class OrderAdapter extends BaseRecyclerAdapter<OrderItem> {

    private LayoutInflater inflater;

    public OrderAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, final OrderItem item) {
        Holder vh = (Holder) holder;
        // A null item leaves the holder as it was.
        if (item != null) {
            vh.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context from getContext must implement OnOrderClickListener, or this
                    // cast throws on click; the null check covers only a null context.
                    OnOrderClickListener listener = (OnOrderClickListener) getContext();
                    if (listener != null) {
                        listener.onOrderClick(item);
                    }
                }
            });
            String order_status = item.getOrder_status();
            MetaValue metaValue = item.getMetaValue();
            // Fills the order_content_ format with three values: the project name, or "育儿知识" when
            // the meta value or its name is missing, then the create time, then the status hint.
            vh.content.setText(String.format(Locale.getDefault(), getContext().getResources().getString(R.string.order_content_), metaValue != null && !TextUtils.isEmpty(metaValue.getProject_name()) ? metaValue.getProject_name() : "育儿知识", item.getCreate_time(), item.getStatusHint(order_status)));
            vh.title.setText("订单号：" + item.getOrder_num());
            vh.status.setText(item.getStatus(order_status));
            // The button starts disabled so that only status "1" enables it, which keeps recycled
            // holders from staying clickable.
            vh.status.setEnabled(false);
            int res;

            // Status "1" gets an enabled button with selector_no_pay. Status "2" and "5" get their
            // own backgrounds but stay disabled. Any other code gets selector_dictionary_btn.
            switch (order_status) {
                case "1":
                    vh.status.setEnabled(true);
                    res = R.drawable.selector_no_pay;
                    break;
                case "2":
                    res = R.drawable.selector_unfinished;
                    break;
                case "5":
                    res = R.drawable.selector_login_get_code;
                    break;
                default:
                    res = R.drawable.selector_dictionary_btn;
                    break;
            }
            vh.status.setBackgroundResource(res);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_item, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.content)
        TextView content;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnOrderClickListener {
        void onOrderClick(OrderItem item);
    }
}
