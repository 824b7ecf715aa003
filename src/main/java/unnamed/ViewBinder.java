package unnamed;

import android.view.View;

/**
 * ViewBinder is used to bind data to {@link View}
 * 
 * @param <T> - data type
 */
public interface ViewBinder<T> {
	
	/**
	 * Binds data to {@link View}
	 * @param data - data
	 * @param view - View you need to fill
	 */
	public void bindView(T data, View view);

}
