/*
 * Callback that receives an AbsListView and its new scroll state.
 */
package unnamed;

import android.widget.AbsListView;

public interface OnListScrollListener {
    void onScrollStateChanged(AbsListView listView, int scrollState);
}
