/*
 * Lets a caller turn off touch paging on a ViewPager. While the flag is off it neither intercepts
 * nor handles touches, so child views get them and pages change only from code.
 */
package com.lantavan.goodname.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off; setCurrentItem still changes pages.
 */
public class IndexViewPager extends ViewPager {
    private boolean swipeEnabled = true;

    public IndexViewPager(Context context) {
        super(context);
    }

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass is called only when swiping is on, so a disabled pager never starts a
        // drag from these events.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
