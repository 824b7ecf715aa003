/*
 * Fixed build settings held as compile-time constants; Java inlines them into every class that
 * reads them, so changing one requires recompiling those readers.
 */
package com.lantavan.goodname;

/**
 * 应用配置
 */
public final class AppConstants {
    public static final boolean debugMode = false;
    public static final String buildType = "release";
    public static final String packageName = "com.lantavan.goodname";
    public static final String channelSuffix = "_huawei";
    public static final String versionName = "1.7";
    public static final int byteLimit = 8;
    //微信支付ID
    public static final String wxAppId = "YOUR_WX_APP_ID";
    public static final int requestTimeout = 300;
}
