/*
 * Encrypts UTF-8 text with an RSA public key given as Base64-encoded X.509 bytes. It uses PKCS#1
 * v1.5 padding and returns the concatenated ciphertext, or null if anything fails.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaCipher {
   private static final String ALGORITHM = "RSA";

   private static PublicKey parsePublicKey(String algorithm, String encodedKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
      byte[] keyBytes = Base64Codec.decode(encodedKey);
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
      KeyFactory factory = KeyFactory.getInstance(algorithm);
      return factory.generatePublic(keySpec);
   }

   public static byte[] encrypt(String text, String encodedKey) {
      ByteArrayOutputStream output = null;
      byte[] result = null;

      try {
         PublicKey key = parsePublicKey(ALGORITHM, encodedKey);
         Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
         cipher.init(Cipher.ENCRYPT_MODE, key);
         byte[] bytes = text.getBytes("UTF-8");
         // The plaintext is cut into chunks of the size the cipher reports from getBlockSize, and
         // each chunk is encrypted separately. Example: 100 bytes with a block size of 53 become
         // chunks of 53 and 47 bytes.
         int blockSize = cipher.getBlockSize();
         output = new ByteArrayOutputStream();
         int offset = 0;

         // Encrypt the input block by block
         while(offset < bytes.length) {
            // doFinal resets the cipher after each chunk, so each chunk is an independent RSA
            // operation whose output is appended in order.
            byte[] block = cipher.doFinal(bytes, offset, bytes.length - offset < blockSize ? bytes.length - offset : blockSize);
            output.write(block);
            offset += blockSize;
         }

         result = output.toByteArray();
      } catch (Exception ignored) {
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException ignored) {
            }
         }

      }

      return result;
   }
}
