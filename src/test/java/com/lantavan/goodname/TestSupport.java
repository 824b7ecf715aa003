package com.lantavan.goodname;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantavan.goodname.bean.HttpBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stub.StubServer;
import unnamed.ApiHelper;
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

    /** The stub's analysis of a name, the "data" object the app's request receives. */
    public static JSONObject analysis(String surname, String given) {
        Map<String, String> params = new HashMap<>();
        params.put("lastname", surname);
        params.put("firstname", given);
        HttpBean bean = new HttpBean();
        bean.url = ApiHelper.buildHttpsUrl(3);
        bean.param = params;
        return JSON.parseObject(HttpRequestManager.getInstance().executeRequest(bean).body).getJSONObject("data");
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

    /** Waits for the next activity the app starts, and returns its intent. */
    public static Intent nextStarted() throws Exception {
        final ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = app.getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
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
