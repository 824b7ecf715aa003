/*
 * Installs itself as the default uncaught-exception handler the first time getInstance runs. It
 * logs each crash, then passes it on to the handler that was installed before, so the earlier
 * behaviour still follows.
 */
package unnamed;

import android.content.Context;

import com.lantavan.goodname.Log.PrettyLogger;

/**
 * Logs an uncaught exception, then hands it to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler() {
        // The previous handler is read before being replaced. Swapping these two lines would make
        // the handler chain to itself.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * The context is not used. Synchronization keeps a second caller from installing a second
     * handler.
     */
    public static synchronized CrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        PrettyLogger.error(throwable, "crash in " + thread.getName());
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
