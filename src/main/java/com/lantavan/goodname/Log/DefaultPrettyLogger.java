/*
 * Formats log messages and hands them to the printer held in a LogConfig, optionally prefixing the
 * thread name and appending a stack trace. Every level method, json and xml go through log. log
 * checks the settings first, so nothing prints after clear() or while the level is NONE.
 * tagWithMethodCount returns a separate logger that shares this one's printer and level under
 * another tag.
 */
package com.lantavan.goodname.Log;

import android.util.Log;

import com.alibaba.fastjson.JSON;

/**
 * The printing engine behind PrettyLogger: formats each message, adds the calling thread, and hands
 * it to the settings' printer unless the level is NONE.
 */
public class DefaultPrettyLogger implements PrettyLoggerEngine {
    private String tag;
    private LogConfig settings;

    public DefaultPrettyLogger() {
        init("PRETTYLOGGER");
    }

    @Override
    public LogConfig init(String tag) {
        this.tag = tag;
        // Each init replaces the settings with a new LogConfig, dropping the earlier printer,
        // level and flags; the caller configures the returned object.
        settings = new LogConfig();
        return settings;
    }

    @Override
    public LogConfig getSettings() {
        return settings;
    }

    @Override
    public PrettyLoggerEngine tagWithMethodCount(String tag, int methodCount) {
        DefaultPrettyLogger logger = new DefaultPrettyLogger();
        logger.tag = tag == null ? this.tag : tag;
        // Only the method count, printer and level are copied; the new logger's other settings
        // keep their LogConfig defaults. A null tag keeps this logger's tag.
        logger.settings.setMethodCount(methodCount).setPrinter(settings.getPrinter()).setLogLevel(settings.getLogLevel());
        return logger;
    }

    @Override
    public void clear() {
        settings = null;
    }

    @Override
    public void debug(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void error(Throwable throwable, String message, Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    @Override
    public void error(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    @Override
    public void info(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void json(String json) {
        try {
            // Parsing and re-serializing with the pretty flag re-indents the text. Any parse
            // failure is logged as an error, with its exception, instead.
            debug(JSON.toJSONString(JSON.parse(json), true));
        } catch (Exception e) {
            error(e, "invalid json");
        }
    }

    @Override
    public void verbose(String message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void warn(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void xml(String xml) {
        debug(xml);
    }

    @Override
    public void wtf(String message, Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    private void log(int priority, Throwable throwable, String message, Object... args) {
        // Only NONE silences output; no other level filtering happens here.
        if (settings == null || settings.getLogLevel() == LogLevel.NONE) {
            return;
        }
        // With no args the message is used as it is, so a stray % is not read as a format.
        // debug("got %d", 3) prints "got 3".
        String text = message == null ? "null" : args.length == 0 ? message : String.format(message, args);
        if (settings.isThreadEnabled()) {
            text = "[" + Thread.currentThread().getName() + "] " + text;
        }
        if (throwable != null) {
            text += "\n" + Log.getStackTraceString(throwable);
        }
        LogPrinter printer = settings.getPrinter();
        switch (priority) {
            case Log.DEBUG: printer.debug(tag, text); break;
            case Log.ERROR: printer.error(tag, text); break;
            case Log.INFO: printer.info(tag, text); break;
            case Log.VERBOSE: printer.verbose(tag, text); break;
            case Log.WARN: printer.warn(tag, text); break;
            // ASSERT, and any priority not listed above, go to wtf.
            default: printer.wtf(tag, text); break;
        }
    }
}
