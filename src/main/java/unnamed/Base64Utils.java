/*
 * Passes input and flags straight to Android's Base64.encodeToString.
 */
package unnamed;

import android.annotation.TargetApi;
import android.util.Base64;

public class Base64Utils {
    @TargetApi(8)
    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
