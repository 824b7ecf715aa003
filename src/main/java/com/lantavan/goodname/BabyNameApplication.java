/*
 * Runs once at process start. It publishes itself through static accessors, registers a receiver
 * for connectivity-change broadcasts, then initializes AppConfig and the crash handler in that
 * order.
 */
package com.lantavan.goodname;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import unnamed.AppConfig;
import unnamed.ConnectivityReceiver;
import unnamed.CrashHandler;

/**
 * 顶级管理
 */
public class BabyNameApplication extends Application {
    private static BabyNameApplication instance;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        registerConnectivityReceiver();
        //初始化配置信息
        AppConfig.init();
        CrashHandler.getInstance(appContext);
    }

    /**
     * Both static accessors return null until onCreate has run.
     */
    public static BabyNameApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }


    /**
     * 注册广播，监听网络状态
     */
    private void registerConnectivityReceiver() {
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is never unregistered here, so it stays registered for the life of the
        // process.
        registerReceiver(receiver, filter);
    }
}
