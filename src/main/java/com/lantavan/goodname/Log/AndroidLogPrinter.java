/*
 * Default LogPrinter that forwards each level straight to the matching android.util.Log call with
 * the tag and message unchanged; LogConfig falls back to it when no printer has been set.
 */
package com.lantavan.goodname.Log;

import android.util.Log;

public class AndroidLogPrinter implements LogPrinter {

    @Override
    public void debug(final String tag, final String message) {
        Log.d(tag, message);
    }

    @Override
    public void error(final String tag, final String message) {
        Log.e(tag, message);
    }

    @Override
    public void warn(final String tag, final String message) {
        Log.w(tag, message);
    }

    @Override
    public void info(final String tag, final String message) {
        Log.i(tag, message);
    }

    @Override
    public void verbose(final String tag, final String message) {
        Log.v(tag, message);
    }

    @Override
    public void wtf(final String tag, final String message) {
        Log.wtf(tag, message);
    }
}
