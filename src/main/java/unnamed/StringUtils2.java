/*
 * Holds string helpers: a null-or-empty test, conversion of any object to text, and a polynomial
 * string hash.
 */
package unnamed;

public class StringUtils2 {
	//字符串为空判断
	public static boolean isEmpty(String str) {
		// A length is never negative, so this is the same as a length of zero.
		return str == null || str.length() <= 0;
	}
	//转换为字符串
	public static String toStringValue(Object value) {
		// Null input gives the empty string, not "null".
		String strValue = "";
		if (value != null) {
			if (value instanceof String) {
				strValue = (String) value;
			} else if (value instanceof Integer) {
				strValue = "" + ((Integer) value).intValue();
			} else if (value instanceof Long) {
				strValue = "" + ((Long) value).longValue();
			} else if (value instanceof Double) {
				strValue = "" + ((Double) value).doubleValue();
			} else if (value instanceof Float) {
				strValue = "" + ((Float) value).floatValue();
			} else if (value instanceof Short) {
				strValue = "" + ((Short) value).shortValue();
			} else if (value instanceof Byte) {
				strValue = "" + ((Byte) value).byteValue();
			} else if (value instanceof Boolean) {
				strValue = ((Boolean) value).toString();
			} else if (value instanceof Character) {
				strValue = ((Character) value).toString();
			} else {
				// Types without their own branch fall back to their own toString.
				strValue = value.toString();
			}
		}
		return strValue;
	}
	
	//hash字符串
	public static int stringHash(String key) {
        // Uses the same formula as String.hashCode, so "ab" gives 31*97+98 = 3105; overflow wraps
        // silently, empty gives 0, and null throws at key.length().
        int hash = 0;
        int keyLength = key.length();
        if (keyLength > 0) {
        	char[] keyCharArr = key.toCharArray();
            for (int i = 0; i < keyCharArr.length; i++) {
                hash = 31 * hash + keyCharArr[i];
            }
        }
        return hash;
	}
	
}
