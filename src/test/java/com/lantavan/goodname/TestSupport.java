package com.lantavan.goodname;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stub.StubServer;
import unnamed.AppConfig;
import unnamed.HttpRequestManager;

/**
 * Starts the stub server, points the app's API hosts at it, and waits for work the app hands to
 * other threads.
 */
public final class TestSupport {
    private static StubServer server;

    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start();
        }
        System.setProperty(AppConfig.API_HOST_PROPERTY, server.baseUrl());
        AppConfig.apiHost = server.baseUrl();
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.shadowMainLooper().idle();
            Thread.sleep(10);
        }
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Waits until the app's request pool is idle, so that no answer lands in a later test. */
    public static void settle() throws Exception {
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) HttpRequestManager.getInstance().getExecutor();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
            }
        });
    }

    public static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
