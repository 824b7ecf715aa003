/*
 * Pop-up dialog with a header area and a content image sized from the screen width, plus close and
 * buy buttons that report to the host activity through PayCallback. onViewCreated binds the views,
 * takes the activity as the listener and sets both sizes. The click handlers do nothing while no
 * listener is held.
 */
package com.lantavan.goodname.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.goodname.R;

import unnamed.AppConfig;
import unnamed.DensityUtils;

public class PayDialogFragment extends PopDialogFragment {

	@BindView(R.id.content) ImageView content;
	@BindView(R.id.head) RelativeLayout mHeadTop;
	private PayCallback listener;

	public static PayDialogFragment newInstance(Bundle args) {
		PayDialogFragment fragment = new PayDialogFragment();
		// With null args the fragment gets no arguments set at all.
		if (args != null)
			fragment.setArguments(args);
		return fragment;
	}

	@Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dialog_pay, container, false);
	}

	@Override public void onViewCreated(View view,@Nullable Bundle savedState) {
		super.onViewCreated(view, savedState);
		ButterKnife.bind(this, view);
		// The host activity must implement PayCallback, or this cast throws ClassCastException.
		listener = (PayCallback) getActivity();
		//图片设置尺寸

		ViewGroup.LayoutParams layoutParams = mHeadTop.getLayoutParams();
		double availableWidth = AppConfig.screenWidth - DensityUtils.dpToPx(88.0F);
		// Header keeps a 590 by 824 ratio. For a 1080 px screen with dpToPx(88) giving 264, the
		// width is 816 and the height 816 / 590 * 824 = 1139.6, truncated to 1139.
		int headerHeight = (int)(availableWidth / 590.0D * 824); //动态计算出高度
		layoutParams.height = headerHeight;
		layoutParams.width = (int)availableWidth;
		mHeadTop.setLayoutParams(layoutParams);

		//底部内容区域的尺寸：
		double currentWidth = availableWidth / 720.0 * 350;
		ViewGroup.LayoutParams contentParams = content.getLayoutParams();
		contentParams.width = (int)currentWidth;
		// Content keeps a 350 by 451 ratio, and its height comes from the unrounded width. For 816
		// px available, the width is 396.67, truncated to 396, and the height 511.
		contentParams.height = (int)(currentWidth * 451 / 350.0);
		content.setLayoutParams(contentParams);
	}

	@OnClick(R.id.close)
	public void close() {
		if (listener != null) {
			listener.onClose();
		}
	}

	@OnClick(R.id.buy)
	public void buy() {
		if (listener != null) {
			listener.onBuy();
		}
	}

	public interface PayCallback {
		void onClose();

		void onBuy();
	}
}
