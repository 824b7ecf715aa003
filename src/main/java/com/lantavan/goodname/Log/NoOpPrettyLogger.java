/*
 * Silent engine that PrettyLogger.init installs when logging is disabled. Every logging method
 * discards its input, but the settings calls still return a real LogConfig, so callers that chain
 * configuration keep working.
 */
package com.lantavan.goodname.Log;

public class NoOpPrettyLogger implements PrettyLoggerEngine {
    private final LogConfig settings = new LogConfig();

    @Override
    public void debug(String message, Object... args) {
    }

    @Override
    public void warn(String message, Object... args) {
    }

    @Override
    public void error(String message, Object... args) {
    }

    @Override
    public void error(Throwable t, String message, Object... args) {
    }

    @Override
    public void xml(String xml) {
    }

    @Override
    public void info(String message, Object... args) {
    }

    @Override
    public void verbose(String message, Object... args) {
    }

    @Override
    public void wtf(String message, Object... args) {
    }

    @Override
    public void json(String json) {
    }

    @Override
    public PrettyLoggerEngine tagWithMethodCount(String tag, int methodCount) {
        // Returns itself and ignores the tag and count, so tagged calls also log nothing.
        return this;
    }

    @Override
    public LogConfig init(String tag) {
        // Drops the tag and returns the same config object that getSettings returns.
        return settings;
    }

    @Override
    public LogConfig getSettings() {
        return settings;
    }

    @Override
    public void clear() {
    }
}
