/*
 * Checks, under Robolectric, where AssetDatabase.openDatabase puts its copy of the bundled
 * database and that it gives null when the copy cannot be written. Each test changes static paths
 * that restore puts back afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AssetDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * These are read when the test instance is built, before a test body changes them, so restore
     * can put them back.
     */
    private final String path = AssetDatabase.dbPath, dir = AssetDatabase.dbDir, storage = AppConfig.storageDir;

    @After
    public void restore() {
        AssetDatabase.dbPath = path;
        AssetDatabase.dbDir = dir;
        AppConfig.storageDir = storage;
    }

    @Test
    public void withoutStorageDirTheCopyGoesToTheCacheDir() {
        AssetDatabase.dbDir = null;
        // Java string concatenation turns a null directory into "null", so this is the path a null
        // dbDir joined to "data.db" yields.
        AssetDatabase.dbPath = "null" + "data.db";
        SQLiteDatabase db = AssetDatabase.openDatabase(context);
        File cached = new File(context.getCacheDir(), "data.db");
        assertEquals(cached.getAbsolutePath(), db.getPath());
        assertEquals(context.getCacheDir().getAbsolutePath() + "/", AppConfig.storageDir);
        db.close();
    }

    @Test
    public void aFailedCopyReturnsNull() {
        // The target is a folder, so the copy cannot be written.
        AssetDatabase.dbPath = context.getCacheDir().getAbsolutePath();
        PrefStore.getInstance(context).putFloat2("db_version", 0f);
        assertNull(AssetDatabase.openDatabase(context));
    }
}
