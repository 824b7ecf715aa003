/*
 * Encrypts a string with DES into Base64 text, or decrypts Base64 text back to a string. It uses
 * the key string's bytes as the DES key and the provider's default mode and padding.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class DesCipher {
   private static String encrypt(String text, String key) {
      return process(Cipher.ENCRYPT_MODE, text, key);
   }

   private static String decrypt(String text, String key) {
      return process(Cipher.DECRYPT_MODE, text, key);
   }

   public static String process(int mode, String text, String key) {
      String result = null;

      try {
         SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(mode, keySpec);
         byte[] output = cipher.doFinal(mode == Cipher.DECRYPT_MODE ? Base64Codec.decode(text) : text.getBytes("UTF-8"));
         // Decrypted bytes are read with the platform default charset, while encryption encodes
         // the text as UTF-8.
         result = mode == Cipher.DECRYPT_MODE ? new String(output) : Base64Codec.encode(output);
      } catch (Exception ignored) {
      }

      // Null means some exception occurred during key setup, the cipher step or the coding.
      return result;
   }
}
