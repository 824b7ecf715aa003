/*
 * Holds one process-wide wrapper over the private SharedPreferences file "CFG". Each put applies a
 * single-key edit asynchronously, and each get supplies a fixed default when the key is missing:
 * false, 0, null, 0L or 0f.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    private SharedPreferences prefs;
    private static PrefStore instance;
    private static final Object LOCK = new Object();
    /**
     * The file is opened with the first Context ever passed. Later calls reuse that instance and
     * ignore their argument.
     */
    private PrefStore(Context context) {
        prefs = context.getSharedPreferences("CFG",
                Context.MODE_PRIVATE);
    }
    public static PrefStore getInstance(Context context) {
        // The lock keeps two first calls on different threads from creating two instances.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new PrefStore(context);
            }
            return instance;
        }
    }

    public void putString2(String key, String value) {
        // apply updates memory immediately and writes to disk in the background, so a get right
        // after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putLong2(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putFloat2(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * The default comes back only when the key is absent. A stored value, even an empty one, is
     * returned as is.
     */
    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public float getFloat(String key) {
        return prefs.getFloat(key, 0f);
    }
    public void remove2(String key) {
        prefs.edit().remove(key).apply();
    }
}
