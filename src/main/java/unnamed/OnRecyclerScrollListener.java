/*
 * Callback that receives a RecyclerView and its new scroll state.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public interface OnRecyclerScrollListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
