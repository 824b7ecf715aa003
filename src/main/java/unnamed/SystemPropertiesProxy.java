/*
 * Reads Android system properties by reflection on android.os.SystemProperties, resolving the
 * class and its get and getInt methods lazily. Each reader calls ensureInitialized first. If
 * reflection fails, the stack trace is printed and getProperty returns null while getInt returns
 * the caller's default. debugEnabled is read once, at class load, from an integer property.
 */
package unnamed;

import java.lang.reflect.Method;

public class SystemPropertiesProxy {

    private static final String debugProperty = "alidebug";
    /**
     * This runs during class initialization before the three reflection fields below are set to
     * null, so the lookup it triggers is discarded and the next call resolves the methods again.
     */
    public static boolean debugEnabled = (getInt(debugProperty, 0) == 1);

    private static Class<?> systemPropertiesClass = null;
    private static Method getMethod = null;
    private static Method getIntMethod = null;

	/**
     * Get a string value for given system property, as a proxy for
     * android.os.SystemProperties.get(String).
     *
     * @param key the key to lookup
     * @return a String with the property value, or null on error
     */
    public static String getProperty(String key) {
        ensureInitialized();
        String ret = null;
        try {
            // The methods are static, so the receiver passed to invoke is ignored; if resolution
            // failed, getMethod is null and the resulting exception leaves ret null.
            ret = (String) getMethod.invoke(systemPropertiesClass, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int getInt(String key, int def) {
        ensureInitialized();
        int ret = def;
        try {
            // Unboxes the reflected Integer; any failure keeps def.
            ret = (Integer) getIntMethod.invoke(systemPropertiesClass, key, def);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static void ensureInitialized() {
        try {
            // Only the class field is checked, so once the class resolves, the methods are not
            // looked up again.
            if (systemPropertiesClass == null) {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
                getMethod =
                    systemPropertiesClass.getDeclaredMethod("get", new Class[]{String.class});
                getIntMethod =
                    systemPropertiesClass.getDeclaredMethod("getInt", new Class[]{String.class, int.class});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
