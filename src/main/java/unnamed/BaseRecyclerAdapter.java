/*
 * Holds a growing list of items for a RecyclerView and leaves row creation and binding to
 * subclasses. The framework's bind call looks up the item by position, hands it to the
 * three-argument bind, then installs click and long-click handlers that pass that item to
 * whichever listeners are set. The list-changing methods here do not notify the RecyclerView; that
 * is left to the caller.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list that grows a page at a time. Each row gets its item, and item
 * clicks and long clicks go to the listeners.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<T> items = new ArrayList<>();
    private ViewBinder<T> itemClickListener;
    private ItemLongClickListener<T> itemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    /** Makes a row's holder; subclasses that override onCreateViewHolder instead leave it. */
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is captured when the row is bound, so a click reports the item last bound to
        // that row until the row is rebound.
        final T item = items.get(position);
        onBindViewHolder(holder, position, item);
        // Handlers are set on every bind because holders are reused. The listener fields are read
        // at click time, so listeners set after binding still apply.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, v);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener, returning false leaves the long press unconsumed.
                if (itemLongClickListener == null) {
                    return false;
                }
                itemLongClickListener.showDeleteDialog(item, v);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(ViewBinder<T> listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener<T> listener) {
        itemLongClickListener = listener;
    }

    /** Appends a page of items. */
    public void addAll(List<T> list) {
        items.addAll(list);
    }

    public void addItems(List<T> list) {
        addAll(list);
    }

    /**
     * setItems and setData append like addAll; they do not clear the existing items first.
     */
    public void setItems(List<T> list) {
        addAll(list);
    }

    public void setData(List<T> list) {
        addAll(list);
    }

    /**
     * Returns the live backing list, so changes made through it change the adapter's rows.
     */
    public List<T> getItems() {
        return items;
    }

    /** A copy of the items, safe to keep while the adapter changes. */
    public List<T> getAllItems() {
        return new ArrayList<>(items);
    }

    public int getDataCount() {
        return items.size();
    }

    public void removeItem(T item) {
        // Removes only the first item that is equal by equals().
        items.remove(item);
    }

    public void clearItems() {
        items.clear();
    }
}
