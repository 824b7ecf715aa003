/*
 * Opens the app's SQLite database from "data.db" under AppConfig.storageDir. It first copies the
 * bundled "data.db" asset there when the file is missing or the version stored in PrefStore
 * differs from AppConfig.dbVersion. After a successful copy it records the version and calls
 * itself again. When storageDir is empty, it switches to the app cache directory and rewrites
 * AppConfig.storageDir as well, which other code that reads that field then sees.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetDatabase {
    private static final String VERSION_KEY = "db_version";
    /**
     * Captured once when the class loads, from whatever AppConfig.storageDir holds then. These
     * paths are reassigned only by the cache-directory fallback.
     */
    static String dbPath = AppConfig.storageDir + "data.db";
    static String dbDir = AppConfig.storageDir;

    public static SQLiteDatabase openDatabase(Context context) {
        String cacheDir = null;
        SQLiteDatabase db = null;
        File f = new File(dbPath);
        // A version never stored reads as 0f through PrefStore, so a fresh install goes to the
        // copy branch unless dbVersion is 0.
        float storedVersion = PrefStore.getInstance(context).getFloat(VERSION_KEY);
        if (f.exists() && (storedVersion == AppConfig.dbVersion)) {
            db = SQLiteDatabase.openOrCreateDatabase(f, null);
        } else {
            if (TextUtils.isEmpty(dbDir)) {
                cacheDir = context.getCacheDir().getAbsolutePath();
            if (!TextUtils.isEmpty(cacheDir)) {
                AppConfig.storageDir = cacheDir + "/";
                dbDir = cacheDir + "/";
                dbPath = dbDir + "data.db";
                f = new File(dbPath);
            } else {
                // Without a cache path the copy is skipped and the method returns null.
                dbDir = "";
            }
            }
            if (!TextUtils.isEmpty(dbDir)) {
                File ndir = new File(dbDir);
                if (!ndir.exists()) {
                    // mkdir creates only the last directory level and its result is not checked.
                    ndir.mkdir();
                }
                // Copy the bundled database out of the assets
                try (InputStream is = context.getAssets().open("data.db");
                     FileOutputStream fos = new FileOutputStream(f)) {
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    while((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                    // The version is stored only after the whole copy has been written. apply
                    // updates the in-memory preferences at once, so the recursive call sees the
                    // new value.
                    PrefStore.getInstance(context).putFloat2(VERSION_KEY, AppConfig.dbVersion);
                    // Re-enters to open through the version check now that the copy and version are
                    // in place. A failed copy returns null instead of trying again for ever.
                    db = openDatabase(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return db;
    }

}
