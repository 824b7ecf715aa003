/*
 * Returns the config reporter for an address from ReportClientFactory, or null when context is
 * null.
 */
package unnamed;

import android.content.Context;

public final class ReporterProvider {

    public static ConfigDataReporter createConfigReporter(Context context, String reportAddress) {
        return context == null ? null : ReportClientFactory.getInstance(context, reportAddress);
    }
}
