package unnamed;

import java.security.MessageDigest;

/**
 * Non-instantiable holder for the MD5 hex helper.
 */
public class Md5Utils {

	private Md5Utils() {
	}

	/**
	 * Returns the lowercase hexadecimal MD5 digest of the given bytes, or
	 * null if it cannot be computed.
	 * 
	 * @param bytes
	 *            The array of bytes.
	 */
	public static final String md5Hex(byte[] bytes) {
		char[] hex_char = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(bytes);
			bytes = md5.digest();
			int j = bytes.length;
			char[] result = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				int b = bytes[i];
				// >>> binds tighter than &, and the mask removes sign extension, so byte -1
				// becomes "ff". The 16-byte digest yields 32 characters.
				result[k++] = hex_char[b >>> 4 & 0x0f];
				result[k++] = hex_char[b & 0x0f];
			}
			return new String(result);
		} catch (Exception e) {
		}
		return null;
	}

}
