/*
 * Gives the cached record's token, or a fixed fallback string when there is no record or its token
 * is empty.
 */
package unnamed;

import android.content.Context;

public class DeviceToken {

	public static String getToken(Context ctx) {
		
			DeviceRecord record = DeviceRecordCache.getRecord(ctx);

			return (record != null && !StringUtils2.isEmpty(record.getToken())) ? 
								record.getToken() : "ffffffffffffffffffffffff";

		}

}
