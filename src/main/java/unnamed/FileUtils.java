/*
 * Groups file helpers: creating directories, deleting, whole-file byte read and write, copying,
 * existence checks, free external storage, and JPEG bitmap saving. The two async save methods run
 * saveBitmap on a new cached thread pool and post a Message to the shared static handler. The
 * Message carries the Context in obj, the path under "fileName", and a what code. Code 1 shows a
 * toast and asks the media scanner to index the file, code 3 only asks for the scan, and codes 2
 * and 4 do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;

import com.lantavan.goodname.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileUtils {
    private static Handler handler;
    static {
        // The no-argument Handler binds to the Looper of whichever thread first loads this class,
        // and throws if that thread has none. Callbacks therefore run there, not on the worker
        // threads.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Context context = (Context) msg.obj;
                switch (msg.what) {
                    case 1:
                        String path = msg.getData().getString("fileName");
                        // Shows the save_success string, then "至", then the full path.
                        ToastUtils.showShortToast(context.getString(R.string.save_success) + "至" + path);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.parse("file://" + path));
                        context.sendBroadcast(intent);
                        break;
                    case 2:
                        break;
                    case 3:
                        String path3 = msg.getData().getString("fileName");
                        Intent intent3 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent3.setData(Uri.parse("file://" + path3));
                        context.sendBroadcast(intent3);
                        break;
                    case 4:
                        break;
                }
            }
        };
    }

    /**
     * Returns the path unchanged when it already exists or mkdirs succeeds, and null when creation
     * fails.
     */
    public static String createDir(String path) {
        File ff = new File(path);
        if (!ff.exists()) {
            if (!ff.mkdirs()) {
                return null;
            }
        }
        return path;
    }

    public static void deleteFile(String file) {
        File f = new File(file);
        // Only regular files are deleted. Directories and missing paths are left alone, and the
        // delete result is ignored.
        if (f.exists() && f.isFile()) {
            f.delete();
        }
    }

    /**
     * A null array returns false without touching the file. Otherwise any existing file is
     * overwritten, and any exception gives false.
     */
    public static boolean writeBytes(String file, byte[] b) {
        boolean rs = false;
        if (b != null) {
            File f = new File(file);
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(b);
                rs = true;
            } catch (Exception e) {
                rs = false;
            }
        }
        return rs;
    }

    public static byte[] readBytes(String file) {
        byte[] rs = null;
        File f = new File(file);
        try (FileInputStream fi = new FileInputStream(f)) {
            // The buffer size comes from available() and is filled by a single read. A missing
            // file or any other exception returns null.
            rs = new byte[fi.available()];
            fi.read(rs);
        } catch (Exception e) {
            rs = null;
        }
        return rs;
    }

    public static boolean copyFile(String source, String dest, boolean isDel) {
        boolean rs = false;
        File src = new File(source);
        File des = new File(dest);
        if (src.exists() && src.isFile() && src.canRead()) {
            // isDel matters only when dest exists. The output stream truncates an existing file in
            // either case.
            if (des.exists() && isDel) {
                des.delete();
            }
            try (InputStream in = new FileInputStream(src);
                 OutputStream out = new FileOutputStream(des)) {
                byte[] buf = new byte[1024];
                int len = 0;
                // read returns -1 at end of stream, which ends the loop.
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
                rs = true;
            } catch (Exception e) {
                rs = false;
            }
        }
        return rs;
    }

    private static ExecutorService executor;
    public static void saveBitmapAsync(final Context context, final Bitmap bitmap, final String fileName) {
        // Each call makes a new pool and overwrites the shared executor field. The saved file is
        // AppConfig.storageDir plus fileName, and the handler receives what 1 on success or 2 on
        // failure.
        executor = Executors.newCachedThreadPool();
        executor.execute(new Runnable(){

            @Override
            public void run() {
                String path = AppConfig.storageDir + fileName;
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("fileName", path);
                message.obj = context;
                message.setData(bundle);
                if (saveBitmap(bitmap, path)) {
                    message.what = 1;
                } else {
                    message.what = 2;
                }
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Returns the path at once, before the worker has written the file. Callers cannot assume the
     * file exists yet.
     */
    public static String saveBitmapDeferred(final Context context, final Bitmap bitmap, final String fileName) {
        final String fname = AppConfig.storageDir + fileName;
        executor = Executors.newCachedThreadPool();
        executor.execute(new Runnable(){

            @Override
            public void run() {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("fileName", fname);
                message.setData(bundle);
                message.obj = context;
                if (saveBitmap(bitmap, fname)) {
                    message.what = 3;
                } else {
                    message.what = 4;
                }
                handler.sendMessage(message);
            }
        });
        return fname;
    }

    /**
     * Writes JPEG at quality 100, overwriting any file. False comes from a null bitmap, from
     * compress returning false, or from an IOException.
     */
    public static boolean saveBitmap(Bitmap bt, String fileName) {
        boolean rs = false;
        if (bt != null) {
            File fie = new File(fileName);
            try (OutputStream os = new FileOutputStream(fie)) {
                boolean compressed = bt.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                rs = compressed;
            } catch (IOException e) {
                rs = false;
            }
        }
        return rs;
    }

    public static boolean fileExists(String file) {
        File f = new File(file);
        return f.exists();
    }

    /**
     * Free bytes on external storage, or 0 when it is not mounted.
     */
    public static long getAvailableStorage() {
        long rs = 0;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                long blockSize = stat.getBlockSizeLong();
                long availableBlocks = stat.getAvailableBlocksLong();
                rs = availableBlocks * blockSize;
            } else {
                int blockSize = stat.getBlockSize();
                int availableBlocks = stat.getAvailableBlocks();
                // The cast to long comes before the multiply. For example, 1,000,000 blocks × 4096
                // bytes is 4,096,000,000, which would overflow int.
                rs = (long) availableBlocks * blockSize;
            }
        } else {
            rs = 0;
        }
        return rs;
    }

}
