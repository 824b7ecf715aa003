/*
 * Checks PrettyLogger's static init. The settings that init returns are the ones getSettings gives
 * back, and an enabled logger writes under its tag. A disabled logger writes nothing, even through
 * the tag and methodCount calls.
 */
package com.lantavan.goodname.Log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PrettyLoggerTest {

    @After
    public void restore() {
        // Re-initialising after each test keeps a test's tag and enabled flag out of the static
        // logger state that later tests see.
        PrettyLogger.init("888", AppConfig.logEnabled);
    }

    @Test
    public void readingTheSettingsKeepsLoggingOn() {
        LogConfig settings = PrettyLogger.init("on", true);
        assertSame(settings, PrettyLogger.getSettings());
        PrettyLogger.info("shown");
        assertEquals(1, ShadowLog.getLogsForTag("on").size());
    }

    @Test
    public void aDisabledLoggerTakesTaggedCallsAndLogsNothing() {
        PrettyLogger.init("off", false);
        PrettyLogger.tag("other").info("hidden");
        PrettyLogger.methodCount(1).debug("hidden");
        assertEquals(0, ShadowLog.getLogsForTag("other").size() + ShadowLog.getLogsForTag("off").size());
    }
}
