package unnamed;

import android.view.View;

/**
 * ViewBinder is used to bind data to {@link View}. As an adapter's item-click listener it is called
 * through onItemClick; an implementer overrides either method.
 * 
 * @param <T> - data type
 */
public interface ViewBinder<T> {
	
	/**
	 * Binds data to {@link View}
	 * @param data - data
	 * @param view - View you need to fill
	 */
	default void bindView(T data, View view) {
		onItemClick(data, view);
	}

	default void onItemClick(T data, View view) {
		bindView(data, view);
	}

}
