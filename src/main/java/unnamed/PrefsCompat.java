/*
 * Applies a SharedPreferences editor with apply(), and does nothing for null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.SharedPreferences;

public class PrefsCompat {
    @TargetApi(value = 9)
    public static void applyEditor(SharedPreferences.Editor editor) {
        if (editor != null) {
            editor.apply();
        }
    }
}
