/*
 * Returns the telephony device ID or SIM subscriber ID, and falls back to a generated 16-byte
 * value when the lookup throws, finds no service, or gives an empty string. The fallback is built
 * from time, nanoTime and two random ints, then encoded by Base64Codec2. Each fallback call makes
 * a new value, so results are not stable across calls.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Random;

public class DeviceIds {

	/***
	 * 产生唯一标识并构造成UUID, 通过UUID转换成base64
	 * @return uuid base64
	 */
	public static final String generateUniqueId () {
		// Seconds since the epoch, truncated to int, fill the first four bytes.
		int t = (int) (System.currentTimeMillis() / 1000);
		// The cast keeps only the low 32 bits of nanoTime.
		int n = (int) System.nanoTime();
		int r1 = new Random().nextInt();
		int r2 = new Random().nextInt();
		byte[] timeBytes = IntBytes.intToBytes(t);
		byte[] nanoBytes = IntBytes.intToBytes(n);
		byte[] r1Bytes = IntBytes.intToBytes(r1);
		byte[] r2Bytes = IntBytes.intToBytes(r2);
		// The 16 bytes hold time, nanos, r1 and r2, four each, with each int written most
		// significant byte first by IntBytes.intToBytes.
		byte[] result = new byte[16];
		System.arraycopy(timeBytes, 0, result, 0, 4);
		System.arraycopy(nanoBytes, 0, result, 4, 4);
		System.arraycopy(r1Bytes, 0, result, 8, 4);
		System.arraycopy(r2Bytes, 0, result, 12, 4);
		return Base64Codec2.encode(result, 2);
	}

	/**
	 * 通过phonestate来获取设备的id
	 * @param context 上下文
	 * @return deviceId
	 */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        if (context != null) {
            try {
                TelephonyManager telepManager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telepManager != null) {
                    deviceId = telepManager.getDeviceId();
                }
            } catch (Exception e) {
            }
        }
        if (StringUtils2.isEmpty(deviceId)) {
            deviceId = generateUniqueId();
        }
        return deviceId;
    }

	/**
	 * 通过phonestate来获取sim卡的subscriberId
	 * @param context 上下文
	 * @return subscriberId
	 */
    public static String getSubscriberId(Context context) {
        String subscriberId = null;
        if (context != null) {
            try {
                TelephonyManager telepManager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telepManager != null) {
                    subscriberId = telepManager.getSubscriberId();
                }
            } catch (Exception e) {
            }
        }
        if (StringUtils2.isEmpty(subscriberId)) {
            subscriberId = generateUniqueId();
        }
        return subscriberId;
    }
}
