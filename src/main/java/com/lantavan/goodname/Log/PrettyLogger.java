package com.lantavan.goodname.Log;

public final class PrettyLogger {

    private static final String  TAG                   = "PRETTYLOGGER";
    private static PrettyLoggerEngine    printer         = new DefaultPrettyLogger();
    private PrettyLogger() {
        // no instance
    }

    public static LogConfig getSettings() {
        return printer.getSettings();
    }

    /**
     * This method is used to configure log settings.
     *
     * @param tag             Custom tag for logs
     * @param isLoggingEnable To enable/disable logs at run time
     * @return LogConfig which can be used to configure additional parameters.
     */
    public static LogConfig init(final String tag, final boolean isLoggingEnable) {
        if (isLoggingEnable) {
            printer = new DefaultPrettyLogger();
        } else {
            printer = new NoOpPrettyLogger();
        }

        return printer.init(tag);
    }

    /**
     * Clears all settings being used.
     */
    public static void clear() {
        printer.clear();
        printer = null;
    }

    /**
     * Provides view to add custom tag for any specific log
     *
     * @param tag custom tag
     * @return PrettyLoggerEngine instance
     */
    public static PrettyLoggerEngine tag(final String tag) {
        return printer.tagWithMethodCount(tag, printer.getSettings().getMethodCount());
    }

    /**
     * Provides view to add custom method count for any specific log
     *
     * @param methodCount custom method count
     * @return PrettyLoggerEngine instance
     */
    public static PrettyLoggerEngine methodCount(final int methodCount) {
        return printer.tagWithMethodCount(null, methodCount);
    }

    /**
     * Provides view to add custom tag and method count for any specific log
     *
     * @param tag         custom tag
     * @param methodCount custom method count
     * @return PrettyLoggerEngine instance
     */
    public static PrettyLoggerEngine tagWithMethodCount(final String tag, final int methodCount) {
        return printer.tagWithMethodCount(tag, methodCount);
    }

    /**
     * @param message format String
     * @param args    Arguments for format String
     */
    public static void debug(final String message, final Object... args) {
        printer.debug(message, args);
    }

    /**
     * Error log without throwable
     *
     * @param message format String
     * @param args    Arguments for message format String
     */
    public static void error(final String message, final Object... args) {
        printer.error(null, message, args);
    }

    /**
     * Exception log with stacktrace
     *
     * @param throwable provide throwable to get stacktrace
     * @param message   This message will be added additionally with exception
     * @param args      Arguments for message format String
     */
    public static void error(final Throwable throwable, final String message, final Object... args) {
        printer.error(throwable, message, args);
    }

    /**
     * @param message format String
     * @param args    Arguments for format String
     */
    public static void info(final String message, final Object... args) {
        printer.info(message, args);
    }

    /**
     * @param message format String
     * @param args    Arguments for format String
     */
    public static void verbose(final String message, final Object... args) {
        printer.verbose(message, args);
    }

    /**
     * @param message format String
     * @param args    Arguments for format String
     */
    public static void warn(final String message, final Object... args) {
        printer.warn(message, args);
    }

    /**
     * @param message format String
     * @param args    Arguments for format String
     */
    public static void wtf(final String message, final Object... args) {
        printer.wtf(message, args);
    }

    /**
     * @param json Json String
     */
    public static void json(final String json) {
        printer.json(json);
    }

    /**
     * @param xml XML String
     */
    public static void xml(final String xml) {
        printer.xml(xml);
    }

}
