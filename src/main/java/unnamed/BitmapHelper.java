/*
 * Exposes three Bitmap queries through one strategy object, chosen once in the static initializer
 * from the running SDK level. On levels below 18, the mipmap calls do nothing and report false.
 * From 19 up, the byte count is the allocation size rather than getByteCount.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

public final class BitmapHelper {
    public static boolean hasMipMap(@android.support.annotation.NonNull Bitmap bitmap) {
        return impl.hasMipMap(bitmap);
    }

    public static void setHasMipMap(@android.support.annotation.NonNull Bitmap bitmap, boolean hasMipMap) {
        impl.setHasMipMap(bitmap, hasMipMap);
    }

    public static int getByteCount(@android.support.annotation.NonNull Bitmap bitmap) {
        return impl.getByteCount(bitmap);
    }

    private BitmapHelper() {
    }

    /**
     * Assigned once, when the class loads, and never replaced afterwards.
     */
    static BitmapImplBase impl;

    static {
        if (Build.VERSION.SDK_INT >= 19) {
            impl = new BitmapImplApi19();
        }
        else if (Build.VERSION.SDK_INT >= 18) {
            impl = new BitmapImplApi18();
        }
        else {
            impl = new BitmapImplBase();
        }
    }

    static class BitmapImplBase {
        public boolean hasMipMap(Bitmap bitmap) {
            // The base level has no mipmap API to call, so it reports false and setHasMipMap
            // ignores its argument.
            return false;
        }

        public void setHasMipMap(Bitmap bitmap, boolean hasMipMap) {
        }

        public int getByteCount(Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    }

    @android.support.annotation.RequiresApi(api = 18)
    static class BitmapImplApi18 extends BitmapImplBase {
        @Override
        public boolean hasMipMap(Bitmap bitmap) {
            return bitmap.hasMipMap();
        }

        @Override
        public void setHasMipMap(Bitmap bitmap, boolean hasMipMap) {
            bitmap.setHasMipMap(hasMipMap);
        }
    }

    @android.support.annotation.RequiresApi(api = 19)
    static class BitmapImplApi19 extends BitmapImplApi18 {
        @Override
        public int getByteCount(Bitmap bitmap) {
            // When a bitmap reuses a larger buffer, this can exceed getByteCount, because it
            // counts the whole allocation.
            return bitmap.getAllocationByteCount();
        }
    }
}
