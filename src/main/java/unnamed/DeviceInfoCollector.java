/*
 * Copies the utdid, tid and userId entries of the URL parameters into an extras map, passes it to
 * the ConfigManager, and then returns the id from DeviceIdProvider.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoCollector {

    /**
     * The class-level lock serializes whole calls, so concurrent callers cannot interleave one
     * caller's execute with another caller's id read.
     */
    public synchronized static String collectDeviceInfo(Context context, Map<String, String> urlParams) {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("utdid", StringUtils.getOrDefault(urlParams, "utdid", ""));
        extras.put("tid", StringUtils.getOrDefault(urlParams, "tid", ""));
        extras.put("userId", StringUtils.getOrDefault(urlParams, "userId", ""));
        ConfigManager.getInstance(context).execute(0, extras, null);
        return DeviceIdProvider.getDeviceId(context);
    }

}
