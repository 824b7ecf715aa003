/*
 * Static wrappers over private-mode SharedPreferences: one reads a string with a default, and the
 * other writes a batch of strings in one commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class PrefsStore {

    public static String getString(Context context, String fileName, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    /**
     * All entries go into one editor, so they are stored together by a single commit.
     */
    public static void putStrings(Context context, String fileName, Map<String, String> kvs) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (editor != null) {
            Set<String> keys = kvs.keySet();
            for (String key : keys) {
                editor.putString(key, kvs.get(key));
            }
            // commit writes synchronously, so the values are stored when this method returns.
            editor.commit();
        }
    }
}
