/*
 * Defines a preferences store modelled on Android SharedPreferences. Reads go through typed
 * getters that take a default value, writes are chained on a PrefsEditor and finished with commit,
 * and listeners can be registered for key changes.
 */
package unnamed;

import java.util.Map;

public interface SharedPrefs {
	//sharedpreferences事件监听
	interface OnChangeListener {
		public void onSharedPreferenceChanged(SharedPrefs prefs, String key);
	}
	
	//editor，用于设置
	interface PrefsEditor {
		PrefsEditor putBoolean(String key, boolean value);
		PrefsEditor putString(String key, String value);
		PrefsEditor putInt(String key, int value);
		PrefsEditor putLong(String key, long value);
		PrefsEditor putFloat(String key, float value);
		PrefsEditor remove(String key);
		PrefsEditor clear();
		/**
		 * Finishes a chain of put, remove and clear calls and returns a success flag.
		 */
		boolean commit();
	}
	
	boolean getBoolean(String key, boolean defValue);
	String getString(String key, String defValue);
	int getInt(String key, int defValue);
	long getLong(String key, long defValue);
	float getFloat(String key, float defValue);
	Map<String, ?> getAll();
	PrefsEditor edit();
	boolean contains(String key);
	boolean isEmpty();
	/**
	 * The listener receives the store and the changed key.
	 */
	void registerListener(OnChangeListener listener);
	void unregisterListener(OnChangeListener listener);
}
