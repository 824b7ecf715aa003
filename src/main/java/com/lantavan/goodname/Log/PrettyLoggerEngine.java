package com.lantavan.goodname.Log;

public interface PrettyLoggerEngine {

    LogConfig getSettings();

    /**
     * @param tag custom tag
     * @return PrettyLoggerEngine instance with provided methodcount
     */
    PrettyLoggerEngine tagWithMethodCount(String tag, int methodCounts);

    /**
     * @param tag String
     * @return LogConfig
     */
    LogConfig init(String tag);

    /**
     * Clear all setting you done
     */
    void clear();

    /**
     * @param message format String
     * @param args    Arguments for format String
     */
    void debug(String message, Object... args);

    /**
     * Exception log with stacktrace
     *
     * @param throwable provide throwable to get stacktrace
     * @param message   This message will be added additionally with exception
     * @param args      Arguments for message format String
     */
    void error(Throwable throwable, String message, Object... args);

    /**
     * Error log without throwable
     *
     * @param message format String
     * @param args    Arguments for message format String
     */
    void error(String message, Object... args);

    /**
     * @param message format String
     * @param args    Arguments for format String
     */
    void info(String message, Object... args);

    void json(String json);

    /**
     * @param message format String
     * @param args    Arguments for format String
     */
    void verbose(String message, Object... args);

    /**
     * @param message format String
     * @param args    Arguments for format String
     */
    void warn(String message, Object... args);

    void xml(String xml);

    /**
     * @param message format String
     * @param args    Arguments for format String
     */
    void wtf(String message, Object... args);
}
