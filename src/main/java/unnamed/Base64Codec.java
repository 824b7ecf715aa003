/*
 * Converts between byte arrays and standard padded Base64 text using two lookup tables built once
 * in the static initializer. encode packs each 3 input bytes into 4 alphabet characters and pads a
 * final 1- or 2-byte group with '='. decode first squeezes out spaces, tabs, CR and LF in place,
 * then requires a multiple of 4 characters and accepts '=' only in the last two positions. It
 * returns null instead of throwing on any malformed input. Null input gives null in both
 * directions.
 */
package unnamed;

public final class Base64Codec {
   private static final char PAD = '=';
   private static final int BASE64_SIZE = 64;
   private static final int ASCII_SIZE = 128;
   /**
    * Used as a mask for the sign bit (0x80) of a byte, not as a numeric minimum.
    */
   private static final int BYTE_MIN = -128;
   private static final int BITS_PER_BYTE = 8;
   private static final int CHARS_PER_GROUP = 4;
   private static final int BITS_PER_GROUP = 24;
   private static final int BITS_PER_HALF = 16;
   /**
    * Maps an ASCII code to its 6-bit value, or -1 for characters outside the alphabet, including
    * '='.
    */
   private static final byte[] DECODE_TABLE;
   /**
    * Inverse of DECODE_TABLE: maps a value from 0 to 63 to its alphabet character.
    */
   private static final char[] ENCODE_TABLE;

   private static boolean isWhitespace(char c) {
      return c == ' ' || c == '\r' || c == '\n' || c == '\t';
   }

   private static boolean isPadding(char c) {
      return c == PAD;
   }

   private static boolean isBase64Char(char c) {
      // The range check comes first, so a char of 128 or above is rejected before it can index
      // past the 128-entry table.
      return c < ASCII_SIZE && DECODE_TABLE[c] != -1;
   }

   public static String encode(byte[] data) {
      if (data == null) {
         return null;
      } else {
         int bitCount = data.length * BITS_PER_BYTE;
         if (bitCount == 0) {
            return "";
         } else {
            int inIndex = 0;
            // The input length in bits modulo 24 is 0, 8 or 16, meaning zero, one or two leftover
            // bytes; any leftover takes one more padded 4-char group. Example: 4 bytes are 32
            // bits, which is one full group plus 8 leftover bits, so the output has 8 chars.
            int remainderBits = bitCount % BITS_PER_GROUP;
            int fullGroups = bitCount / BITS_PER_GROUP;
            int groupCount = remainderBits != 0 ? fullGroups + 1 : fullGroups;

            char[] out = new char[groupCount * CHARS_PER_GROUP];
            int outIndex = 0;

            for (int group = 0; group < fullGroups; ++group) {
               byte first = data[inIndex++];
               byte second = data[inIndex++];
               byte third = data[inIndex++];
               byte secondLow = (byte)(second & 15);
               byte firstLow = (byte)(first & 3);
               // Java's >> sign-extends negative bytes; the XOR clears the copied sign bits so the
               // index stays in 0..63. Example: 0xFF >> 2 is -1, and -1 ^ 192 cast back to byte
               // gives 0x3F, which is 63.
               byte firstHigh = (first & BYTE_MIN) == 0 ? (byte)(first >> 2) : (byte)(first >> 2 ^ 192);
               byte secondHigh = (second & BYTE_MIN) == 0 ? (byte)(second >> 4) : (byte)(second >> 4 ^ 240);
               byte thirdHigh = (third & BYTE_MIN) == 0 ? (byte)(third >> 6) : (byte)(third >> 6 ^ 252);

               out[outIndex++] = ENCODE_TABLE[firstHigh];
               // The second char takes the low 2 bits of the first byte above the high 4 bits of
               // the second byte.
               out[outIndex++] = ENCODE_TABLE[secondHigh | firstLow << 4];
               out[outIndex++] = ENCODE_TABLE[thirdHigh | secondLow << 2];
               out[outIndex++] = ENCODE_TABLE[third & 63];
            }

            // With one leftover byte, its 8 bits fill one char and 2 bits of the next, which is
            // padded with zero bits. Example: 'M' (77) gives values 19 and 16, so the output is
            // "TQ==".
            if (remainderBits == BITS_PER_BYTE) {
               byte first = data[inIndex];
               byte firstLow = (byte)(first & 3);
               byte firstHigh = (first & BYTE_MIN) == 0 ? (byte)(first >> 2) : (byte)(first >> 2 ^ 192);

               out[outIndex++] = ENCODE_TABLE[firstHigh];
               out[outIndex++] = ENCODE_TABLE[firstLow << 4];
               out[outIndex++] = PAD;
               out[outIndex++] = PAD;
            } else if (remainderBits == BITS_PER_HALF) {
               byte first = data[inIndex];
               byte second = data[inIndex + 1];
               byte secondLow = (byte)(second & 15);
               byte firstLow = (byte)(first & 3);
               byte firstHigh = (first & BYTE_MIN) == 0 ? (byte)(first >> 2) : (byte)(first >> 2 ^ 192);

               byte secondHigh = (second & BYTE_MIN) == 0 ? (byte)(second >> 4) : (byte)(second >> 4 ^ 240);

               out[outIndex++] = ENCODE_TABLE[firstHigh];
               out[outIndex++] = ENCODE_TABLE[secondHigh | firstLow << 4];
               out[outIndex++] = ENCODE_TABLE[secondLow << 2];
               out[outIndex++] = PAD;
            }

            return new String(out);
         }
      }
   }

   public static byte[] decode(String encoded) {
      if (encoded == null) {
         return null;
      } else {
         char[] chars = encoded.toCharArray();
         // Whitespace is dropped before the length check, so line-wrapped input with CRLF breaks
         // still decodes.
         int length = compactWhitespace(chars);
         if (length % CHARS_PER_GROUP != 0) {
            return null;
         } else {
            int quadCount = length / CHARS_PER_GROUP;
            if (quadCount == 0) {
               return new byte[0];
            } else {
               // Sized for the case with no padding; the padded branches below copy into a shorter
               // array.
               byte[] decoded = new byte[quadCount * 3];
               int charIndex = 0;
               int outIndex = 0;

               int quad;
               // Every quad except the last must be four alphabet characters; a '=' here makes the
               // whole decode return null.
               for (quad = 0; quad < quadCount - 1; ++quad) {
                  char c1 = chars[charIndex++];
                  if (!isBase64Char(c1)) {
                     return null;
                  }

                  char c2 = chars[charIndex++];
                  if (!isBase64Char(c2)) {
                     return null;
                  }

                  char c3 = chars[charIndex++];
                  if (!isBase64Char(c3)) {
                     return null;
                  }

                  char c4 = chars[charIndex++];
                  if (!isBase64Char(c4)) {
                     return null;
                  }

                  byte v1 = DECODE_TABLE[c1];
                  byte v2 = DECODE_TABLE[c2];
                  byte v3 = DECODE_TABLE[c3];
                  byte v4 = DECODE_TABLE[c4];

                  // Values are 0..63 and never negative, so the shifts need no masking: v1 gives
                  // the top 6 bits and the high 2 bits of v2 give the low 2.
                  decoded[outIndex++] = (byte)(v1 << 2 | v2 >> 4);

                  byte highNibble = (byte)(v2 & 15);

                  // v2 is reused to hold the high 4 bits of v3, which become the low nibble of the
                  // second byte.
                  v2 = (byte)(v3 >> 2 & 15);

                  decoded[outIndex++] = (byte)(v2 | highNibble << 4);
                  decoded[outIndex++] = (byte)(v3 << 6 | v4);
               }

               // Last quad may carry one or two padding characters
               char c1 = chars[charIndex++];
               if (!isBase64Char(c1)) {
                  return null;
               } else {
                  char c2 = chars[charIndex++];
                  if (!isBase64Char(c2)) {
                     return null;
                  } else {
                     byte v1 = DECODE_TABLE[c1];
                     byte v2 = DECODE_TABLE[c2];
                     // After the loop, quad equals quadCount - 1 and outIndex equals quad * 3, the
                     // offset of the last group's output.
                     char c3 = chars[charIndex];
                     char c4 = chars[charIndex + 1];
                     if (isBase64Char(c3) && isBase64Char(c4)) {
                        byte v3 = DECODE_TABLE[c3];
                        byte v4 = DECODE_TABLE[c4];

                        decoded[outIndex++] = (byte)(v1 << 2 | v2 >> 4);

                        byte highNibble = (byte)(v2 & 15);

                        v2 = (byte)(v3 >> 2 & 15);

                        decoded[outIndex] = (byte)(v2 | highNibble << 4);
                        decoded[outIndex + 1] = (byte)(v4 | v3 << 6);
                        return decoded;
                     } else if (isPadding(c3) && isPadding(c4)) {
                        // Bits that encode leaves as zero in a padded group must be zero here, or
                        // the text is rejected. Example: "TQ==" has v2 = 16 with low 4 bits 0,
                        // giving the single byte 77.
                        if ((v2 & 15) != 0) {
                           return null;
                        } else {
                           byte[] result = new byte[quad * 3 + 1];
                           System.arraycopy(decoded, 0, result, 0, quad * 3);
                           result[outIndex] = (byte)(v1 << 2 | v2 >> 4);
                           return result;
                        }
                     } else if (isBase64Char(c3) && isPadding(c4)) {
                        byte v3 = DECODE_TABLE[c3];
                        // The same check for one pad: the low 2 bits of the third value must be
                        // zero.
                        if ((v3 & 3) != 0) {
                           return null;
                        } else {
                           byte[] result = new byte[quad * 3 + 2];
                           System.arraycopy(decoded, 0, result, 0, quad * 3);

                           result[outIndex] = (byte)(v1 << 2 | v2 >> 4);

                           byte highNibble = (byte)(v2 & 15);

                           result[outIndex + 1] = (byte)(v3 >> 2 & 15 | highNibble << 4);
                           return result;
                        }
                     } else {
                        // Any other final pattern, such as '=' followed by an alphabet char, is
                        // rejected.
                        return null;
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Shifts non-whitespace chars toward the front of the same array and returns how many were
    * kept; chars past that count are leftovers and must be ignored. The write position never
    * passes the read position, so no unread char is overwritten.
    */
   private static int compactWhitespace(char[] chars) {
      if (chars == null) {
         return 0;
      } else {
         int writeIndex = 0;
         int readIndex = 0;
         for (char c : chars) {
            if (!isWhitespace(c)) {
               chars[writeIndex++] = chars[readIndex];
            }
            ++readIndex;
         }
         return writeIndex;
      }
   }

   static {
      // The tables follow the standard alphabet: 'A'-'Z' are 0..25, 'a'-'z' are 26..51, '0'-'9'
      // are 52..61, '+' is 62 and '/' is 63; every other ASCII code stays -1.
      DECODE_TABLE = new byte[ASCII_SIZE];
      ENCODE_TABLE = new char[BASE64_SIZE];
      int i;
      for (i = 0; i < ASCII_SIZE; ++i) {
         DECODE_TABLE[i] = -1;
      }

      for (i = 90; i >= 65; --i) {
         DECODE_TABLE[i] = (byte)(i - 65);
      }

      for (i = 122; i >= 97; --i) {
         DECODE_TABLE[i] = (byte)(i - 97 + 26);
      }

      for (i = 57; i >= 48; --i) {
         DECODE_TABLE[i] = (byte)(i - 48 + 52);
      }

      DECODE_TABLE[43] = 62;
      DECODE_TABLE[47] = 63;

      // ENCODE_TABLE is filled as the exact inverse, so encode and decode agree on every value.
      for (i = 0; i <= 25; ++i) {
         ENCODE_TABLE[i] = (char)(65 + i);
      }

      int index = 26;
      int offset = 0;

      while (index <= 51) {
          ENCODE_TABLE[index] = (char)(97 + offset);
          ++index;
          offset++;
      }

      index = 52;
      offset = 0;
      while (index <= 61) {
          ENCODE_TABLE[index] = (char)(48 + offset);
          ++index;
          offset++;
      }
      ENCODE_TABLE[62] = 43;
      ENCODE_TABLE[63] = 47;
   }
}
