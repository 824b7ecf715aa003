/*
 * Extends RecyclerView so that any adapter it is given is wrapped in an inner adapter, which adds
 * an optional header view at position 0 and a loading footer at the last position. A scroll
 * listener watches for the last adapter position becoming visible during a scroll, then sets the
 * footer to Loading and calls the LoadNextListener; the footer state blocks repeat requests until
 * the caller changes it. Items listed as full-span are stored by their position in the wrapped
 * adapter. They are widened through a span-size lookup for grids and through layout params for
 * staggered grids. setAdapter must come before any header, full-span or scroll call that reaches
 * the wrapper. addHeaderView and removeHeaderView keep the view's hasHeader flag in step with the
 * wrapper's headerShown flag.
 */
package com.fenrelin.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelin.recycler.widget.LoadingFooter;

import java.util.ArrayList;

import unnamed.LoadNextListener;
import unnamed.OnRecyclerScrollListener;

public class PageRecyclerView extends RecyclerView {
    //条目情况
    public static final int VIEW_TYPE_NORMAL = 0;
    /**
     * Header and footer types sit at the bottom of the int range to stay apart from the wrapped
     * adapter's own view types, which must never equal these two values.
     */
    public static final int VIEW_TYPE_HEADER = Integer.MIN_VALUE;
    public static final int VIEW_TYPE_FOOTER = Integer.MIN_VALUE + 1;
    public static final int VIEW_TYPE_EMPTY = 3;
    public static final int VIEW_TYPE_OTHER = 4;
    //布局列表
    public static final int LAYOUT_NONE = 0;
    public static final int LAYOUT_LINEAR = 1;
    public static final int LAYOUT_GRID = 2;
    public static final int LAYOUT_STAGGERED = 3;

    /**
     * Holds the footer view and its state; that state, not a separate flag, decides whether a
     * next-page request may start.
     */
    private LoadingFooter loadingFooter;
    private LoadNextListener loadNextListener;
    private int layoutType;
    private LayoutManager layoutManager;
    private boolean hasHeader;
    /**
     * When false the wrapper counts no footer row, so the footer view is never created or bound.
     */
    private boolean showFooter = true;
    private Adapter originalAdapter;
    private WrapperAdapter wrapperAdapter;

    private OnRecyclerScrollListener scrollListener;
    /**
     * Positions here use the wrapped adapter's numbering without the header; the span lookup
     * subtracts one and notifications add one when a header is shown.
     */
    private ArrayList<Integer> fullSpanPositions = new ArrayList<>();

    public PageRecyclerView(Context context) {
        super(context);
        initView();
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        loadingFooter = new LoadingFooter(getContext());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (loadingFooter.getState() == LoadingFooter.State.Loading ||
                        loadingFooter.getState() == LoadingFooter.State.TheEnd) {
                    return;
                }
                // Needs an adapter to be set. Example: 10 wrapped items plus the footer make 11
                // rows, so a request starts when position 10, the footer, is the last visible. dy
                // != 0 skips the zero-offset calls RecyclerView makes after layout without any
                // real scroll.
                if (getLastVisiblePosition() + 1 == wrapperAdapter.getItemCount() && dy != 0) {
                    if (loadNextListener != null) {
                        // Loading is set before the callback so a listener that answers at once
                        // with setState is not overwritten.
                        loadingFooter.setState(LoadingFooter.State.Loading);
                        loadNextListener.onLoadNext();
                    }
                }
            }
        });
    }

    /**
     * Returns the highest visible position in the wrapper's numbering, header and footer included;
     * a manager of another kind counts as showing its last item.
     */
    private int getLastVisiblePosition() {
        int position;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof GridLayoutManager) {
            position = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
            // A staggered grid reports one last position per span and the largest is used, e.g.
            // {14, 12, 13} gives 14.
            int[] lastPositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            position = getMaxPosition(lastPositions);
        } else {
            position = getLayoutManager().getItemCount() - 1;
        }
        return position;
    }

    /**
     * Plain maximum scan; an empty array would give Integer.MIN_VALUE.
     */
    private int getMaxPosition(int[] positions) {
        int maxPosition = Integer.MIN_VALUE;
        for (int position : positions) {
            maxPosition = Math.max(maxPosition, position);
        }
        return maxPosition;
    }

    public void setState(LoadingFooter.State state) {
        loadingFooter.setState(state);
    }

    public void setNextText(String next) {
        loadingFooter.setNextText(next);
    }

    public LoadingFooter.State getState() {
        return loadingFooter != null ? loadingFooter.getState() : null;
    }

    public void setState(LoadingFooter.State state, long delayed) {
        loadingFooter.setState(state, delayed);
    }

    public void setLoadNextClick(boolean isCancel) {
        loadingFooter.setLoadNextClick(isCancel);
    }

    public void setNextTextColor(int textColor) {
        loadingFooter.setNextTextColor(textColor);
    }

    public void setLoadNextListener(LoadNextListener loadNextListener) {
        this.loadNextListener = loadNextListener;
        // The same listener is handed to the footer as well as kept here for scroll-triggered
        // loads.
        loadingFooter.setLoadNextListener(loadNextListener);
    }

    public void setOnScrollListener(OnRecyclerScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
        // Kept in a field so the span lookup can read the grid's span count each time it is asked.
        this.layoutManager = layoutManager;
        super.setLayoutManager(layoutManager);

        if (layoutManager != null) {
            if (layoutManager instanceof GridLayoutManager) {
                layoutType = LAYOUT_GRID;
                ((GridLayoutManager) this.layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isHeaderPosition(position) || isFooterPosition(position)) {
                            return ((GridLayoutManager) PageRecyclerView.this.layoutManager).getSpanCount();
                        }
                        int innerPosition = position;
                        if (hasHeader) {
                            innerPosition -= 1;
                        }

                        if (fullSpanPositions.size() != 0
                                && fullSpanPositions.contains(innerPosition)) {
                            return ((GridLayoutManager) PageRecyclerView.this.layoutManager).getSpanCount();
                        }
                        return 1;
                    }
                });
            } else if (this.layoutManager instanceof StaggeredGridLayoutManager) {
                layoutType = LAYOUT_STAGGERED;
                ((StaggeredGridLayoutManager) this.layoutManager).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            } else if (this.layoutManager instanceof LinearLayoutManager) {
                layoutType = LAYOUT_LINEAR;
            } else {
                layoutType = LAYOUT_NONE;
            }
        }
    }

    private boolean isHeaderPosition(int position) {
        return position == 0 && hasHeader;
    }

    /**
     * With the footer shown only the last position matches, e.g. position 11 of 12 rows; with it
     * hidden the test is position >= count, which no bound position meets.
     */
    private boolean isFooterPosition(int position) {
        if (showFooter) {
            return position >= wrapperAdapter.getItemCount() - 1;
        }
        return position >= wrapperAdapter.getItemCount();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The caller's adapter is kept for the notify helpers; the RecyclerView itself only ever
        // holds the wrapper, or null when null is passed.
        originalAdapter = adapter;
        wrapperAdapter = adapter != null ? new WrapperAdapter(adapter) : null;
        // With true, views made for the previous adapter are removed and recycled rather than
        // reused under the new wrapper.
        super.swapAdapter(wrapperAdapter, true);
    }

    /**
     * Both adapters are told; the wrapper's notification is what makes the RecyclerView rebind,
     * header and footer included.
     */
    public void notifyDataChanged() {
        if (originalAdapter != null) {
            originalAdapter.notifyDataSetChanged();
        }
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The same position is passed to both adapters with no header offset added.
     */
    public void notifyItemInserted(int position) {
        if (originalAdapter != null) {
            originalAdapter.notifyItemInserted(position);
        }
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyItemInserted(position);
        }
    }

    /**
     * Needs setAdapter first. The header is stored and shown in the wrapper before the insert is
     * announced, so position 0 already reports the header type when the RecyclerView asks for it.
     */
    public void addHeaderView(View headerView) {
        wrapperAdapter.setHeaderView(headerView);
        wrapperAdapter.setHeaderShown(true);
        hasHeader = true;
        wrapperAdapter.notifyItemInserted(0);
    }

    /**
     * The header view stays stored in the wrapper; only its visibility and the flag here change.
     */
    public void removeHeaderView() {
        wrapperAdapter.setHeaderShown(false);
        hasHeader = false;
        wrapperAdapter.notifyItemRemoved(0);
    }

    /**
     * The footer row drops out of the count, so every row is rebound instead of naming the removed
     * one.
     */
    public void hideFooter() {
        showFooter = false;
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds one full-span item by wrapped position and ignores duplicates. A row refresh is sent
     * only if the wrapped adapter already has that item; e.g. position 5 with 4 items is stored
     * and takes effect when that row is first bound.
     */
    public void setItemLayoutMatchParent(int position) {
        if (!fullSpanPositions.contains(position)) {
            fullSpanPositions.add(position);
            if (wrapperAdapter.getInnerItemCount() > position) {
                if (hasHeader) {
                    position += 1;
                }
                wrapperAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Unlike setItemLayoutMatchParent, each new position is refreshed without checking the item
     * count; positions already listed are skipped.
     */
    public void setFullSpanItems(int... fullSpanItems) {
        for (int i = 0; i < fullSpanItems.length; i++) {
            if (!fullSpanPositions.contains(fullSpanItems[i])) {
                fullSpanPositions.add(fullSpanItems[i]);
                int position = fullSpanItems[i];
                if (hasHeader) {
                    position += 1;
                }
                wrapperAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Every row is rebound since any of them may have been full-span.
     */
    public void clearFullSpanItems() {
        fullSpanPositions.clear();
        wrapperAdapter.notifyDataSetChanged();
    }

    public void removeFullSpanItem(int fullSpanItem) {
        if (fullSpanPositions.contains(fullSpanItem)) {
            // Integer.valueOf makes remove drop the matching value; a plain int argument would
            // remove by index instead.
            fullSpanPositions.remove(Integer.valueOf(fullSpanItem));
            if (hasHeader) {
                fullSpanItem += 1;
            }
            wrapperAdapter.notifyItemChanged(fullSpanItem);
        }
    }

    /**
     * With a header shown, wrapper position p is wrapped position p - 1. Header and footer holders
     * are built here from stored views, and all other holders come from the wrapped adapter.
     */
    class WrapperAdapter extends Adapter<ViewHolder> {
        private View headerView;
        private Adapter wrappedAdapter;
        private boolean headerShown;

        public WrapperAdapter(Adapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_HEADER) {
                return new HeaderViewHolder(headerView);
            } else if (viewType == VIEW_TYPE_FOOTER) {
                return new FooterViewHolder(loadingFooter.getView());
            } else {
                return wrappedAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case VIEW_TYPE_HEADER:
                case VIEW_TYPE_FOOTER:
                    break;
                default:
                    int innerPosition = headerShown ? position - 1 : position;
                    // Holders are recycled, so full span is cleared before each bind and set again
                    // only for listed positions; a reused holder would otherwise keep its earlier
                    // item's width.
                    if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                        ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(false);
                    }
                    wrappedAdapter.onBindViewHolder(holder, innerPosition);
                    if (fullSpanPositions.contains(innerPosition) && layoutType == LAYOUT_STAGGERED) {
                        // Runs after the wrapped adapter binds and replaces the holder's layout
                        // params with new full-span ones.
                        setFullSpan(holder.itemView);
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Example: 10 wrapped items with header and footer shown give 12 rows; with no items
            // and both shown, 2.
            int count = getInnerItemCount();
            if (headerShown) {
                count += 1;
            }
            return showFooter ? count + 1 : count;
        }

        public Adapter getWrappedAdapter() {
            return wrappedAdapter;
        }

        public int getInnerItemCount() {
            return wrappedAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // The header test comes first, so with no wrapped items, header and footer shown,
            // position 0 is the header and position 1 the footer; other positions go to the
            // wrapped adapter minus the header offset.
            int footerPosition = getItemCount() - 1;
            int viewType = VIEW_TYPE_NORMAL;
            if (0 == position && headerShown) {
                viewType = VIEW_TYPE_HEADER;
            } else if (showFooter && footerPosition == position) {
                viewType = VIEW_TYPE_FOOTER;
            } else {
                viewType = wrappedAdapter.getItemViewType(headerShown ? position - 1 : position);
            }
            return viewType;
        }

        /**
         * Staggered rows get new full-span params; linear and grid rows get plain match-parent
         * width params; for LAYOUT_NONE the params are left as they are.
         */
        private void setFullSpan(View itemView) {
            if (layoutType == LAYOUT_STAGGERED) {
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                itemView.setLayoutParams(params);
            } else if (layoutType == LAYOUT_LINEAR || layoutType == LAYOUT_GRID) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        public void setHeaderShown(boolean headerShown) {
            this.headerShown = headerShown;
        }

        public void setHeaderView(View headerView) {
            this.headerView = headerView;
        }

        /**
         * Header and footer holders get their full-width params once, when they are created.
         */
        class HeaderViewHolder extends ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
                setFullSpan(itemView);
            }
        }

        class FooterViewHolder extends ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
                setFullSpan(itemView);
            }
        }
    }
}
