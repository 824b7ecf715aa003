/*
 * Forwards each scroll change of a ScrollView to one optional listener, with the new and old
 * offsets, after the superclass has handled the change.
 */
package com.lantavan.goodname.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every change of its scroll position to a ScrollListener.
 */
public class MyScrollView extends ScrollView {
	private ScrollListener scrollListener;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollChangedListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
		super.onScrollChanged(left, top, oldLeft, oldTop);
		// There is no listener until one is set, so the view scrolls normally before then. The
		// view passes itself as the source, so one listener can serve several views.
		if (scrollListener != null) {
			scrollListener.onScrollChanged(this, left, top, oldLeft, oldTop);
		}
	}

	public interface ScrollListener {
		void onScrollChanged(View source, int left, int top, int oldLeft, int oldTop);
	}
}
