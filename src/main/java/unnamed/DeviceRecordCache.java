/*
 * Builds one DeviceRecord per process from the stored token and device identifiers, stamps it with
 * the current time and an Adler32 checksum, and keeps it in a static field. getRecord returns that
 * record on later calls, and a failed build leaves the field null so that the next call tries
 * again.
 */
package unnamed;

import android.content.Context;

import java.util.zip.Adler32;

public class DeviceRecordCache {

	static final byte version = 1;


	private static DeviceRecord cached = null;


	static String secret = "YOUR_SECRET_KEY";


	static final Object lock = new Object();


	/**
	 * Checksums the token, device key, timestamp as decimal digits, install ID and device ID,
	 * joined without separators and encoded with the platform default charset; a null record gives
	 * 0.
	 */
	static long computeChecksum(DeviceRecord record) {
		if (record == null) { 
			return 0L;
		}

		String values =
				String.format("%s%s%s%s%s",
						record.getToken(),
						record.getDeviceKey(),
						record.getTimestamp(),
						record.getInstallId(),
						record.getDeviceId());

		if (StringUtils2.isEmpty(values)) {
			return 0L;
		}

		Adler32 checksum = new Adler32();
		checksum.reset();
		checksum.update(values.getBytes());   

		return checksum.getValue();

	}


	private static DeviceRecord buildRecord(Context ctx) {

		if (ctx == null) {
			return null;
		}

		DeviceRecord deviceInfo = new DeviceRecord();

		synchronized (lock) {

			String deviceToken = 
					TokenProvider.getInstance(ctx).readToken();


			if (StringUtils2.isEmpty(deviceToken)) {
				// No record is built without a token, and nothing is cached in that case.
				return null;   
			}

			// drop a single trailing newline from the stored token
			if (deviceToken.endsWith("\n")) {
				deviceToken = deviceToken.substring(0, deviceToken.length()-1);
			}


			deviceInfo = new DeviceRecord();

			long timestamp = System.currentTimeMillis();
			String deviceId =  DeviceIds.getDeviceId(ctx);
			String identifier =  DeviceIds.getSubscriberId(ctx);

			deviceInfo.setDeviceKey(deviceId);
			deviceInfo.setDeviceId(deviceId);    
			deviceInfo.setTimestamp(timestamp);
			deviceInfo.setInstallId(identifier);
			deviceInfo.setToken(deviceToken);
			deviceInfo.setChecksum(computeChecksum(deviceInfo)); 

		}  

		return deviceInfo;

	}


	public static synchronized DeviceRecord getRecord(Context ctx) {

		if (cached != null) {
			return cached;
		}

		if (ctx == null) {
			return null;
		}

		cached = buildRecord(ctx);

		return cached;

	}

}
