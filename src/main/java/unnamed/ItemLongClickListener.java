package unnamed;

import android.view.View;

/**
 * Called when an adapter row is long-pressed.
 */
public interface ItemLongClickListener<T> {
    void showDeleteDialog(T data, View view);
}
