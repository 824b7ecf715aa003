package com.lantavan.goodname.Log;

/**
 * Writes a message under a tag at the given log level.
 */
public interface LogPrinter {

    void debug(String tag, String message);
    void error(String tag, String message);
    void warn(String tag, String message);
    void info(String tag, String message);
    void verbose(String tag, String message);
    void wtf(String tag, String message);
}
