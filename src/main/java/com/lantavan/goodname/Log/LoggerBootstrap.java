/*
 * Lazily creates one instance whose constructor configures PrettyLogger with a fixed tag, turning
 * output on only when AppConfig.logEnabled is true.
 */
package com.lantavan.goodname.Log;

import unnamed.AppConfig;

/**
 * 创建时初始化日志配置
 */
public class LoggerBootstrap {


    //懒汉式单例
    private static LoggerBootstrap instance;

    public static LoggerBootstrap getInstance() {
        if (instance == null) {
            instance = new LoggerBootstrap();
        }
        return instance;
    }

    public LoggerBootstrap() {
        PrettyLogger.init("888", AppConfig.logEnabled);
    }

}
