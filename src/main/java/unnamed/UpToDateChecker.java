/*
 * Tells whether a timestamp is fewer than daysAllowed whole days old, and logs the check when the
 * debug property is enabled.
 */
package unnamed;

import android.util.Log;

public class UpToDateChecker {

	public static final String TAG = UpToDateChecker.class.getName();

    public static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

	public static boolean isUpToDate(long oldTimestamp, int daysAllowed) {
		long currentTimestamp = System.currentTimeMillis();
        long delta = currentTimestamp - oldTimestamp;
        // Integer division counts only whole days, so 47 hours gives 1, and with daysAllowed of 2
        // the result is true; a future timestamp gives a negative count.
        long days = delta / ONE_DAY_MILLIS;
        boolean result = days < daysAllowed;
		if (SystemPropertiesProxy.debugEnabled) {
            Log.d(TAG, "isUpToDate: " + result
                    + "; oldTimestamp: " + oldTimestamp
                    + "; currentTimestamp" + System.currentTimeMillis());
		}
        return result;
	}
}
