/*
 * Extends ListView with a loading footer row and paging. When the list is scrolled to its last row
 * it sets the footer to Loading and asks a LoadNextListener for the next page, and the caller
 * later reports the outcome through setState. The footer state guards between requests: Loading or
 * TheEnd blocks any further request until the caller changes it. Scroll state changes are passed
 * on to an optional OnListScrollListener.
 */
package com.fenrelin.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fenrelin.recycler.widget.LoadingFooter;

import unnamed.LoadNextListener;
import unnamed.OnListScrollListener;

public class PageListView extends ListView implements AbsListView.OnScrollListener {
    private LoadNextListener loadNextListener;
    private LoadingFooter loadingFooter;

    private OnListScrollListener scrollListener;

    public PageListView(Context context) {
        super(context);
        initView();
    }

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec this large lets the list measure to the full height of all its rows
        // instead of the height its parent offers; the width spec passes through unchanged.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private void initView() {
        loadingFooter = new LoadingFooter(getContext());
        addFooterView(loadingFooter.getView());
        // The argument is this view, an AbsListView.OnScrollListener, so this call reaches the
        // framework method and not the OnListScrollListener overload below.
        setOnScrollListener(this);
    }

    public void setLoadNextListener(LoadNextListener loadNextListener) {
        this.loadNextListener = loadNextListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll fires on every scroll frame, so this guard limits requests to one per page
        // while loading and stops them once the end is reached.
        if (loadingFooter.getState() == LoadingFooter.State.Loading || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        // 判断是否滚动到底部
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                && totalItemCount != getHeaderViewsCount() + getFooterViewsCount()) {
            // Reached when the last visible row meets the total, e.g. first row 5 plus 5 visible
            // rows against 10 total; empty lists and lists holding only header and footer rows are
            // skipped.
            if (loadNextListener != null) {
                // Without a listener the footer is left alone; Loading is set before the call so a
                // listener that finishes at once and calls setState is not overwritten afterwards.
                loadingFooter.setState(LoadingFooter.State.Loading);
                loadNextListener.onLoadNext();
            }
        }
    }

    public void setState(LoadingFooter.State state) {
        loadingFooter.setState(state);
    }

    public void setState(LoadingFooter.State state, long delay) {
        loadingFooter.setState(state, delay);
    }

    /**
     * Only scroll state changes reach this listener; onScroll is not forwarded.
     */
    public void setOnScrollListener(OnListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
