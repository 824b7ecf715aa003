/*
 * Builds request URLs by joining one of three fixed host prefixes with a path picked by index from
 * ApiPaths.endpoints, and also checks short Chinese-character names and 11-digit phone numbers and
 * computes MD5 hex digests. The URL builders are independent pure functions. The only link between
 * them is that buildSignedRecoveryUrl extends buildRecoveryRequestUrl. md5Hex is synchronized on
 * the class, though it keeps no shared state.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.regex.Pattern;

public class ApiHelper {
    public static final String SLASH = "/";
    /**
     * Uses endpoint 0, then "/" and the id, so id 42 ends the URL with "/42".
     */
    public static String buildApiUrl(int id) {
       return "http://main-host.example" + ApiPaths.endpoints[0] + SLASH + id;
    }
    public static String buildFallbackUrl(int id) {
        return "http://main-host.example" + ApiPaths.endpoints[4] + SLASH + id;
    }
    /**
     * The suffix is appended with no separator, so the caller supplies any leading slash. An index
     * outside endpoints throws ArrayIndexOutOfBoundsException.
     */
    public static String buildApiUrlWithPath(int index, String suffix) {
       return "http://main-host.example" + ApiPaths.endpoints[index] + suffix;
    }
    public static String buildHostUrl(int index) {
        return "http://main-host.example" + ApiPaths.endpoints[index];
    }
    public static String buildHttpsUrl(int index) {
        return "https://secure-host.example" + ApiPaths.endpoints[index];
    }
    public static String buildRecoveryUrl(int index) {
        return "http://third-host.example" + ApiPaths.endpoints[index];
    }
    /**
     * Segments follow endpoints[7] in this order: first, second, value, third, fourth,
     * AppConfig.requestSegment, fifth, then a JSON-like object. The value goes through
     * String.valueOf(double), so 3 becomes "3.0". With timestamp "100" the last segment is
     * {"time":100,"auth":"","Reserve":""}.
     */
    public static String buildRecoveryRequestUrl(String first, String second, double value, String third, String fourth, String fifth, String timestamp){
        if (TextUtils.isEmpty(timestamp)) {
            // A null or empty timestamp is replaced by the current Unix time in whole seconds.
            timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        }
        return "http://third-host.example" + ApiPaths.endpoints[7] + first + SLASH + second + SLASH + String.valueOf(value) + SLASH + third + SLASH + fourth + SLASH + AppConfig.requestSegment + SLASH + fifth + SLASH + '{'+ '"' + "time" + '"' + ':' + timestamp  + ',' + '"' + "auth" + '"' + ':' + '"'+ '"' + ',' + '"'+  "Reserve" + '"' + ':' + '"'+ '"' +'}';
    }
    /**
     * Adds "/" and the suffix after the JSON-like segment built above.
     */
    public static String buildSignedRecoveryUrl(String first, String second, double value, String third, String fourth, String fifth, String suffix, String timestamp) {
        return buildRecoveryRequestUrl(first, second, value, third, fourth, fifth, timestamp) + SLASH + suffix;
    }

    /**
     * Null or empty input gives false here, before the pattern is tried, and the limit is fixed at
     * two characters.
     */
    public static boolean isChineseName(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return isChineseNameWithin(text, 2);
    }

    /**
     * Accepts 0 to maxLength characters from the CJK ranges U+4E00–U+9FA5 and U+F900–U+FA2D, so an
     * empty string matches when called directly. A null text throws NullPointerException from
     * matcher.
     */
    public static boolean isChineseNameWithin(String text, int maxLength) {
        Pattern pattern = Pattern.compile("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]{0," + maxLength + "}$");
        return pattern.matcher(text).matches();
    }

    /**
     * Produces 32 lowercase hex characters, high nibble first for each of the 16 digest bytes. It
     * returns null if MD5 is unavailable.
     */
    public static synchronized String md5Hex(byte[] bytes)
    {
        String res = null;
        char[] hexDigits = new char[16];
        hexDigits[0] = '0';
        hexDigits[1] = '1';
        hexDigits[2] = '2';
        hexDigits[3] = '3';
        hexDigits[4] = '4';
        hexDigits[5] = '5';
        hexDigits[6] = '6';
        hexDigits[7] = '7';
        hexDigits[8] = '8';
        hexDigits[9] = '9';
        hexDigits[10] = 'a';
        hexDigits[11] = 'b';
        hexDigits[12] = 'c';
        hexDigits[13] = 'd';
        hexDigits[14] = 'e';
        hexDigits[15] = 'f';
        try
        {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            byte[] digestBytes = digest.digest();
            int j = digestBytes.length;
            char[] hexChars = new char[j * 2];
            int k = 0;
            int m = 0;
            for (;;)
            {
                if (k >= j) {
                    res = new String(hexChars);
                    break;
                }
                int i = digestBytes[k];
                int n = m + 1;
                // The byte is sign-extended to int, so for 0xAB (int -85) the shift leaves extra
                // high bits that the 0xF mask drops, giving 'a' and then 'b'.
                hexChars[m] = hexDigits[(0xF & i >>> 4)];
                m = n + 1;
                hexChars[n] = hexDigits[(i & 0xF)];
                k += 1;
            }
        }catch (Exception e){

        }
        return res;
    }

    public static boolean isPhoneNumber(String text)
    {
        // Matches exactly 11 digits whose first three are 13x, 15x other than 154 (the class
        // excludes 4, a comma and non-digits), 17x or 18x. A null text throws
        // NullPointerException.
        return Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9]))\\d{8}$").matcher(text).matches();
    }
}
