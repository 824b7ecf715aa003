/*
 * Compresses and decompresses whole byte arrays in memory with the gzip format, copying through a
 * 4096-byte buffer. Both methods let IOExceptions from the gzip streams reach the caller, but
 * swallow any error raised while closing the streams.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipCodec {
   public static byte[] compress(byte[] data) throws IOException {
      ByteArrayOutputStream output = null;
      GZIPOutputStream gzipOut = null;
      ByteArrayInputStream input = null;

      byte[] result;
      try {
         byte[] buffer = new byte[4096];
         input = new ByteArrayInputStream(data);
         output = new ByteArrayOutputStream();
         gzipOut = new GZIPOutputStream(output);
         int read;
         while((read = input.read(buffer)) != -1) {
            gzipOut.write(buffer, 0, read);
         }

         gzipOut.flush();
         // finish writes the gzip trailer into output; without it, toByteArray would return an
         // incomplete stream.
         gzipOut.finish();
         result = output.toByteArray();
      } finally {
         if (input != null) {
            try {
               input.close();
            } catch (Exception ignored) {
            }
         }

         if (output != null) {
            try {
               output.close();
            } catch (Exception ignored) {
            }
         }

         if (gzipOut != null) {
            try {
               gzipOut.close();
            } catch (Exception ignored) {
            }
         }

      }

      return result;
   }

   public static byte[] decompress(byte[] data) throws IOException {
      ByteArrayOutputStream output = null;
      GZIPInputStream gzipIn = null;
      ByteArrayInputStream input = null;

      try {
         input = new ByteArrayInputStream(data);
         // The GZIPInputStream constructor reads the header, so non-gzip input throws IOException
         // here, before output exists.
         gzipIn = new GZIPInputStream(input);
         byte[] buffer = new byte[4096];
         output = new ByteArrayOutputStream();

         int read;
         while((read = gzipIn.read(buffer, 0, 4096)) != -1) {
            output.write(buffer, 0, read);
         }

         output.flush();
         return output.toByteArray();
      } finally {
         // If construction failed, output or gzipIn is still null; the resulting
         // NullPointerException on close is caught and ignored like any other close error.
         try {
            output.close();
         } catch (Exception ignored) {
         }

         try {
            gzipIn.close();
         } catch (Exception ignored) {
         }

         try {
            input.close();
         } catch (Exception ignored) {
         }

      }
   }
}
