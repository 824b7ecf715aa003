/*
 * Stores and reads encrypted string values in SharedPreferences through PrefsStore, using
 * CipherUtil with its default key. Both methods lock on the class and swallow every throwable, so
 * a failed read returns null and a failed write does nothing.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public class SecurePrefs {

    public static String getSecureValue(Context context, String fileName, String key) {
        synchronized (SecurePrefs.class) {
            String result = null;
            // A null context, a blank file name or a blank key yields null without touching
            // storage.
            if (context != null && !StringUtils.isBlank(fileName) && !StringUtils.isBlank(key)) {
                try {
                    String resultStr = PrefsStore.getString(context, fileName, key, "");
                    // A missing or blank stored value returns null rather than being decrypted.
                    if (!StringUtils.isBlank(resultStr)) {
                        result = CipherUtil.decrypt(CipherUtil.getDefaultKey(), resultStr);
                    }
                } catch (Throwable ignored) {
                    // ignore
                }
            }
            return result;
        }
    }

    public static void putSecureValue(Context context, String fileName, String key, String value) {
        synchronized (SecurePrefs.class) {
            // A blank file name or key, or a null context, skips the write silently.
            if (!StringUtils.isBlank(fileName) && !StringUtils.isBlank(key)) {
                if (context != null) {
                    try {
                        String valueStr = CipherUtil.encrypt(CipherUtil.getDefaultKey(), value);
                        HashMap<String, String> kvs = new HashMap<String, String>();
                        kvs.put(key, valueStr);
                        PrefsStore.putStrings(context, fileName, kvs);
                    } catch (Throwable ignored) {
                        // ignore
                    }
                }
            }
        }
    }
}
