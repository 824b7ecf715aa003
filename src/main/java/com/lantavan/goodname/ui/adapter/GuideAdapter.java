/*
 * Supplies a fixed two-page pager of guide images. Each page inflates guide_item, builds a page
 * description for its position and shows that description's image. Pages are added to the
 * container when created and removed when destroyed. The inflated view itself is the page key,
 * which isViewFromObject compares by identity.
 */
package com.lantavan.goodname.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.AppConstants;
import com.lantavan.goodname.R;

public class GuideAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;

    @Override
    public int getCount() {
        // Must stay in step with the cases in getPage, which fills in only positions 0 and 1.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so an identity check is enough to
        // match a view to its page.
        return view == object;
    }

    public GuideAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.guide_item, container, false);
        // A fresh description is built on every call, and only its image id is read here.
        GuidePage item = getPage(position);

        // The holder exists only to look up the image view and is not kept after this call.
        Holder holder = new Holder(view);
        holder.img.setImageResource(item.imageRes);

        // The view is added here because PagerAdapter expects instantiateItem to attach the page
        // itself; destroyItem removes the same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Builds the description for a position: the text comes from string resources, the image is
     * chosen by comparing AppConstants.packageName, and both ratios are 1.0; any other position
     * returns an empty description with image id 0.
     */
    private GuidePage getPage(int position) {
        GuidePage item = new GuidePage();
        switch (position) {
            case 0:
                item.title = context.getResources().getString(R.string.first);
                item.content = context.getResources().getString(R.string.first_);
                item.imageRes = R.drawable.guide_left;
                // Always true in this app: its package name is com.lantavan.goodname
                if (AppConstants.packageName.equals("com.lantavan.goodname")) {
                    item.imageRes = R.drawable.guide_good_left;
                }
                item.widthRatio = 1.0;
                item.heightRatio = 1.0;
                break;
            case 1:
                item.title = context.getResources().getString(R.string.second);
                item.title = context.getResources().getString(R.string.second);
                item.imageRes = R.drawable.guide_baby_right;
                if (AppConstants.packageName.equals("com.lantavan.goodname")) {
                    item.imageRes = R.drawable.guide_right;
                }
                item.widthRatio = 1.0;
                item.heightRatio = 1.0;
                break;
            default:
                break;
        }
        return item;
    }

    class Holder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.top)
        View top;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class GuidePage {
        public String title;
        public String content;
        public int imageRes;
        public int titleRes;

        public double widthRatio;
        public double heightRatio;
    }
}
