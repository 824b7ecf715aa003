/*
 * Shows a pop-up dialog with a background image, top and bottom areas, a grid filled by
 * LinkDialogAdapter and an image button. The top, bottom and background sizes come from the
 * background view's measured width, so they are set in a one-shot pre-draw listener that runs once
 * that width is known. Tapping the button fires an ACTION_VIEW intent for a web page and then
 * calls showProgress. On dismiss, the base handling runs first and then an optional
 * DismissListener set by the caller is notified.
 */
package com.lantavan.goodname.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.R;
import com.lantavan.goodname.ui.adapter.LinkDialogAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;

public class GuideDialogFragment extends PopDialogFragment {

    @BindView(R.id.top)
    View mTop;
    @BindView(R.id.bottom)
    View mBottom;
    @BindView(R.id.btn_link)
    ImageView mBtnLink;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.grid)
    GridView mGrid;
    @BindView(R.id.link_edge)
    LinearLayout mLinkEdge;

    /**
     * Captured in onCreateView and used later to build the grid adapter, so initViews must run
     * after onCreateView.
     */
    private Context mContext;
    private DismissListener mListener;

    private List<TextView> mTextViews = new ArrayList<>();

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        return inflater.inflate(R.layout.activity_link, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
    }

    private void initViews() {
        // The link area gets 32 dp of padding on the left and right and none at the top or bottom.
        mLinkEdge.setPadding(DensityUtils.dpToPx(32.0F), 0, DensityUtils.dpToPx(32.0F), 0);
        mBack.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Remove after the first run so it doesn't fire forever
                        int width = mBack.getMeasuredWidth();
                        // Each height is width/750 times a fixed count, so a back image 1080 px
                        // wide gets 1.44*1255 = 1807.2, truncated to 1807, and the top area gets
                        // 1.44*515 = 741.
                        ViewGroup.LayoutParams layoutParams = mBack.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = (int) ( width / 750.0 * 1255);
                        mBack.setLayoutParams(layoutParams);
                        layoutParams = mTop.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = (int) (width / 750.0 * 515);
                        mTop.setLayoutParams(layoutParams);
                        layoutParams = mBottom.getLayoutParams();
                        double h = width / 750.0 * 148;
                        PrettyLogger.info("width = " + width + " h = " + h + " height = " + DensityUtils.dpToPx(45.0F));
                        // Bottom height is half the gap between the scaled 148 band and the 45 dp
                        // button, plus a scaled 1107 offset. With width 750 and dpToPx(45)
                        // returning 135, that is (148-135)/2 + 1107 = 1113.5, cast to 1113.
                        layoutParams.height = (int) ((h - DensityUtils.dpToPx(45.0F))/2 + width / 750.0 * 1107);
                        mBottom.setLayoutParams(layoutParams);
                        mBack.getViewTreeObserver().removeOnPreDrawListener(this);

                        // Returning true lets this draw pass go ahead, and the new layout params
                        // take effect on the following layout.
                        return true;
                    }
                });

        mBack.setImageResource(R.drawable.link_dialog_back);
        LinkDialogAdapter adapter = new LinkDialogAdapter(mContext);
        mGrid.setAdapter(adapter);

        // The button is 45 dp tall and its width keeps a 308:60 ratio, so a 135 px height gives
        // 135*308/60 = 693 px. FIT_XY stretches the image to exactly that box.
        ViewGroup.LayoutParams layoutParams = mBtnLink.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(45.0F);
        layoutParams.width = (int) (layoutParams.height * 308.0 / 60 );
        mBtnLink.setImageResource(R.drawable.name_now);
        mBtnLink.setScaleType(ImageView.ScaleType.FIT_XY);
        mBtnLink.setLayoutParams(layoutParams);
    }

    /**
     * Optional. If no listener is set, a dismissal notifies no one.
     */
    public void setDismissListener(DismissListener listener) {
        this.mListener = listener;
    }

    /**
     * The generated binding class wires this to the button's click. If no app can view the URI,
     * the ActivityNotFoundException is only printed, and showProgress still runs in both cases.
     */
    @OnClick(R.id.btn_link)
    public void openLink() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse("http://app.vendor.example/wap/");
            intent.setData(content_url);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        showProgress();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismissed();
        }
    }

    public interface DismissListener {
        void onDismissed();
    }
}
