package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.lantavan.goodname.AppConstants;
import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.Log.LoggerBootstrap;

/**
 * The app's run-time settings, filled once per process by init() and init(Activity).
 */
public class AppConfig {
    /** System property that points the three API hosts at another server, e.g. http://127.0.0.1:8080. */
    public static final String API_HOST_PROPERTY = "goodname.api.host";

    public static int screenWidth;
    public static float density;
    public static String token;
    public static boolean paySuccess;
    public static String appChannel = AppConstants.channelSuffix.substring(1);
    public static String storageDir;
    public static float dbVersion = 1f;
    public static String requestSegment = AppConstants.versionName;
    public static boolean logEnabled = AppConstants.debugMode;
    public static int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;
    /** Scheme, host and port that replace the API hosts; null keeps them. */
    public static String apiHost;

    public static void init() {
        Context context = BabyNameApplication.getAppContext();
        density = context.getResources().getDisplayMetrics().density;
        storageDir = context.getFilesDir().getAbsolutePath() + "/";
        apiHost = System.getProperty(API_HOST_PROPERTY);
        LoggerBootstrap.getInstance();
    }

    public static void init(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        density = metrics.density;
    }
}
