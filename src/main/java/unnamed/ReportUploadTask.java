/*
 * Performs the blocking reportData call for StaticDataReporter and stores the outcome in its
 * static lastResult, which upload polls. On any throwable it stores a failed result whose code
 * holds the stack trace, so the poller sees a value instead of waiting out its timeout.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

final class ReportUploadTask implements Runnable {

    final StaticDataReporter reporter;
    final DataReportRequest request;

    ReportUploadTask(StaticDataReporter reporter, DataReportRequest request) {
        this.reporter = reporter;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            reporter.lastResult = reporter.reportService.reportData(request);
        } catch (Throwable t) {
            reporter.lastResult = new DataReportResult();
            reporter.lastResult.success = false;
            reporter.lastResult.resultCode = "static data rpc upload error, " + StringUtils.stackTraceToString(t);
            StringUtils.stackTraceToString(t);
        }
    }
}
