/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns the ciphertext as
 * uppercase hex, and turns such hex back into the plain string. Both public entry points build the
 * key by parsing the hex text held in keyBytes, create a fresh Cipher per call, and convert
 * between bytes and hex with the shared helpers below. Any exception inside encrypt or decrypt is
 * swallowed, and the caller gets null instead. The hex helpers are public and are also usable on
 * their own.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static final String TAG = "AESUtils";
    // 32 hex digits forming the AES key
    public static byte[] keyBytes = new byte[]{
		'0', '0', '0', '0', '0', '0', '0', '0',
		'0', '0', '0', '0', '0', '0', '0', '0',
		'0', '0', '0', '0', '0', '0', '0', '0',
		'0', '0', '0', '0', '0', '0', '0', '0'};
		
    /**
     * aes加密
     */
    public static String encrypt(String password, String seed) {
        String encryptMessage = null;
        try {
            // Encodes with the platform default charset, and decrypt decodes with it too, so a
            // round trip only reproduces the text when both sides share that charset.
            byte[] rawSeed = seed.getBytes();
            byte[] rawKey = getKeyBytes(password.getBytes());
            byte[] encryptByte = aesEncrypt(rawKey, rawSeed);
            if (encryptByte != null) {
                // Each output byte becomes two hex digits, so a 5-byte seed padded to one 16-byte
                // block yields 32 characters.
                encryptMessage = bytesToHex(encryptByte);
            }
        } catch (Exception e) {
        }
        return encryptMessage;
    }

    /**
     * aes解密
     */
    public static String decrypt(String password, String encrypted) {
        String decryptMessage = null;
        try {
            // Parsing happens before any cipher work, so a non-hex string fails here and the
            // method returns null.
            byte[] rawEncrypted = hexToBytes(encrypted);
            byte[] rawKey = getKeyBytes(password.getBytes());
            byte[] decryptByte = aesDecrypt(rawKey, rawEncrypted);
            decryptMessage = new String(decryptByte);
        } catch (Exception e) {
        }
        return decryptMessage;
    }

    // the argument is ignored; the key always comes from keyBytes
    private static byte[] getKeyBytes(byte[] key) {
        // Thirty-two hex characters parse into 16 bytes, which gives AES a 128-bit key.
        return hexToBytes(new String(keyBytes, 0, 32));
    }

    /**
     * Reads two characters per byte, so "0A1F" gives {0x0A, 0x1F} and an odd trailing character is
     * dropped; a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int size = hexString.length() / 2;
        byte[] bytes = new byte[size];
        for (int i = 0; i < bytes.length; i++) {
            String subStr = hexString.substring(i * 2, i * 2 + 2);
            // Integer.valueOf yields 0 to 255, and byteValue keeps the low 8 bits, so "FF" becomes
            // -1.
            bytes[i] = Integer.valueOf(subStr, 16).byteValue();
        }
        return bytes;
    }

    private static byte[] aesEncrypt(byte[] key, byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Both directions build the IV the same way, from a new array one cipher block long, so
        // data from aesEncrypt decrypts only through aesDecrypt's identical construction.
        IvParameterSpec paramSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, paramSpec);
        // PKCS5 padding always adds 1 to 16 bytes, so 16 input bytes produce 32 output bytes.
        return cipher.doFinal(data);
    }

    private static byte[] aesDecrypt(byte[] key, byte[] encypt)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec paramSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, paramSpec);
        // A wrong key or damaged input usually surfaces here as BadPaddingException, which decrypt
        // turns into null.
        return cipher.doFinal(encypt);
    }

    public static String stringToHex(String s) {
        byte[] bytes = s.getBytes();
        return bytesToHex(bytes);
    }

    public static String hexToString(String hex) {
        byte[] bytes = hexToBytes(hex);
        return new String(bytes);
    }

    public static String bytesToHex(byte[] data) {
        if (data != null) {
            StringBuffer sb = new StringBuffer(data.length * 2);
            for (int i = 0; i < data.length; i++) {
                appendHexByte(sb, data[i]);
            }
            return sb.toString();
        }
        // A null array gives the empty string, not null.
        return "";
    }

    private static void appendHexByte(StringBuffer sb, byte b) {
        // Masking with 0x0f after the shift drops sign extension: byte -1 shifts to -1, masks to
        // 15, and prints as "FF".
        sb.append("0123456789ABCDEF".charAt((b >> 4) & 0x0f)).append("0123456789ABCDEF".charAt(b & 0x0f));
    }
}
