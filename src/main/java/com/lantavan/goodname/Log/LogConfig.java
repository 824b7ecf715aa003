package com.lantavan.goodname.Log;

public final class LogConfig {
    private int methodCount = 2;
    private boolean threadEnabled = true;
    private int stackOffset = 0;

    private LogPrinter printer;
    private LogLevel logLevel = LogLevel.FULL;

    /**
     * Hides thread info, by default it's shown
     *
     * @return LogConfig
     */
    public LogConfig hideThreadInfo() {
        threadEnabled  = false;
        return this;
    }

    /**
     * @param methodCount Number of Trace Method to be shown
     * @return LogConfig
     * @deprecated use {@link #setMethodCount(int)}
     */
    @Deprecated
    public LogConfig setMethodCountCompat(int methodCount) {
        return setMethodCount(methodCount);
    }

    /**
     * @param methodCount Number of Trace Method to be shown
     * @return LogConfig
     */
    public LogConfig setMethodCount(int methodCount) {
        this.methodCount = methodCount < 0 ? 0 : methodCount;
        return this;
    }



    /**
     * @param level {@link LogLevel}
     * @return LogConfig
     * @deprecated use {@link #setLogLevel(LogLevel)}
     */
    @Deprecated
    public LogConfig setLogLevelCompat(LogLevel level) {
        return setLogLevel(level);
    }

    /**
     * @param level {@link LogLevel}
     * @return LogConfig
     */
    public LogConfig setLogLevel(LogLevel level) {
        this.logLevel = level;
        return this;
    }

    /**
     * @param offset Offset of stack to be considered while calculating stacktrace. Default value is 0.
     * @return LogConfig
     * @deprecated use {@link #setStackOffset(int)}
     */
    @Deprecated
    public LogConfig setStackOffsetCompat(int offset) {
        return setStackOffset(offset);
    }

    /**
     *
     * @param offset Offset of stack to be considered while calculating stacktrace. Default value is 0.
     * @return LogConfig
     */
    public LogConfig setStackOffset(int offset) {
        this.stackOffset = offset;
        return this;
    }

    /**
     * @param logPrinter Implementation class for printing log.  Default Implementation is {@link AndroidLogPrinter},
     *                   which uses {@link android.util.Log}
     * @return LogConfig
     *
     * @see LogPrinter for more options
     */
    public LogConfig setPrinter(LogPrinter logPrinter) {
        this.printer = logPrinter;
        return this;
    }

    /**
     * @return Number of Trace Method to be shown
     */
    public int getMethodCount() {
        return methodCount;
    }

    /**
     * @return true if want to show thread info,  by default its shown
     */
    public boolean isThreadEnabled() {
        return threadEnabled;
    }


    /**
     * @return LogLevel
     */
    public LogLevel getLogLevel() {
        return logLevel;
    }

    /**
     * @return Offset of stack to be considered while calculating stacktrace. Default value is 0.
     */
    public int getStackOffset() {
        return stackOffset;
    }

    /**
     * @return Printer Implementation, by default its {@link AndroidLogPrinter}
     */
    public LogPrinter getPrinter() {
        if (printer == null) {
            printer = new AndroidLogPrinter();
        }

        return printer;
    }
}
