/*
 * Shows a set of name choices, each cell a quarter of the screen width with an icon chosen by
 * position. The cell whose name equals the selected name gets a round background. setSelectedName
 * stores the selection and redraws the cells. Clicks are reported with the cell's name and
 * position to the listener set by setOnNameClickListener. Cell views are reused through a
 * ViewHolder kept in the view's tag.
 */
package com.lantavan.goodname.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;

import unnamed.AppConfig;
import unnamed.DensityUtils;

public class NamedAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;
    private AbsListView.LayoutParams itemLayoutParams;
    private OnNameClickListener listener;
    private String selectedName;

    public NamedAdapter(@NonNull Context context) {
        super(context, 0);
        inflater = LayoutInflater.from(context);
        // One layout object is shared by all cells, each a quarter of AppConfig.screenWidth wide;
        // for example, 1080 gives 270.
        itemLayoutParams = new AbsListView.LayoutParams((int) (AppConfig.screenWidth / 4.0), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnNameClickListener(OnNameClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
        // The redraw moves the round background to the cell whose name now matches.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = inflater.inflate(R.layout.named_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        final String name = getItem(position);
        holder.named.setText(name);
        // selectedName must be set to a non-null value before the first bind, because equals is
        // called on it here.
        boolean isSelected = selectedName.equals(name);

        holder.img.setImageResource(getImageResource(position));
        // The icon keeps a 68 by 64 shape. For example, if dpToPx returns 105, the width is 105 *
        // 68 / 64 = 111.56, cut to 111.
        int imgH = DensityUtils.dpToPx(35.0F);
        ViewGroup.LayoutParams imgLayout = holder.img.getLayoutParams();
        imgLayout.height = imgH;
        imgLayout.width = (int) ((imgH * 68.0) / (64.0));
        holder.img.setLayoutParams(imgLayout);

        // The background is reset to INVISIBLE first, so a recycled cell that was selected loses
        // its background. INVISIBLE still keeps the space, so cells stay the same size.
        holder.back.setVisibility(View.INVISIBLE);
        if (isSelected) {
            holder.back.setVisibility(View.VISIBLE);
            holder.back.setImageResource(R.drawable.round);
        }
        ViewGroup.LayoutParams layoutParams = holder.back.getLayoutParams();

        // The background keeps a 116 by 104 shape. For example, a height of 150 gives a width of
        // 150 * 116 / 104 = 167.3, cut to 167.
        int h = DensityUtils.dpToPx(50.0F);
        layoutParams.height = h;
        layoutParams.width = (int) ((h * 116.0) / (104.0));
        holder.back.setLayoutParams(layoutParams);

        // The name is stored under the R.id.img key, apart from the unkeyed holder tag, so the
        // click handler can read the name without disturbing the holder.
        view.setTag(R.id.img, name);
        view.setLayoutParams(itemLayoutParams);
        // A new click handler is set on every bind so that it captures this item's position. The
        // listener field is read only at click time, so a listener set later still receives
        // clicks.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNameClick((String) v.getTag(R.id.img), position);
                }
            }
        });
        return view;
    }

    /**
     * Positions 1 to 3 have their own icons. Position 0 and any other position share
     * classic_named.
     */
    private int getImageResource(int position) {
        int res;
        switch (position) {
            case 0:
            default:
                res = R.drawable.classic_named;
                break;
            case 1:
                res = R.drawable.high_mark_named;
                break;
            case 2:
                res = R.drawable.poetry_named;
                break;
            case 3:
                res = R.drawable.english_named;
                break;
        }
        return res;
    }

    class ViewHolder {

        @BindView(R.id.named)
        TextView named;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.back)
        ImageView back;
        @BindView(R.id.linear)
        LinearLayout linear;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnNameClickListener {
        void onNameClick(String name, int position);
    }
}
