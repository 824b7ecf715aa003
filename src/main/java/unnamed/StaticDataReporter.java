/*
 * Singleton reporter whose constructor obtains a cipher service and a data report service for the
 * given address. upload runs the report on a ReportUploadTask thread and polls the static
 * lastResult every 50 ms, giving up after about five minutes and then returning null. isSuccess
 * passes the given string through StringUtils.gzipBase64WithLength to the cipher service and reads
 * the success field of the JSON it returns.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class StaticDataReporter implements DataReporter {

    private static StaticDataReporter instance = null;
    private com.alipay.android.phone.mrpc.core.z rpcClient = null;
    private ReportCipherService cipherService = null;
    DataReportService reportService = null;
    /**
     * Volatile, because the upload thread writes it while the calling thread polls it.
     */
    static volatile DataReportResult lastResult;

    private StaticDataReporter(Context context, String address) {
        com.alipay.android.phone.mrpc.core.ad rpcConfig = new com.alipay.android.phone.mrpc.core.ad();
        rpcConfig.do__3(address);
        rpcClient = new com.alipay.android.phone.mrpc.core.i(context);
        cipherService = rpcClient.do__2(ReportCipherService.class, rpcConfig);
        reportService = rpcClient.do__2(DataReportService.class, rpcConfig);
    }

    /**
     * Only the first call's context and address are used; every later call returns that same
     * instance.
     */
    public synchronized static StaticDataReporter getInstance(Context context, String address) {
        if (instance == null) {
            instance = new StaticDataReporter(context, address);
        }
        return instance;
    }

    @Override
    public final synchronized DataReportResult upload(DataReportRequest req) throws InterruptedException {
        if (reportService != null) {
            // Clearing first lets the poll loop tell this upload's result from the previous one.
            lastResult = null;
            Thread uploadThread = new Thread(new ReportUploadTask(this, req));
            uploadThread.start();
            // A budget in milliseconds: 300000 in steps of 50 allows up to 6001 sleeps, about 300
            // seconds.
            int count = 300000;
            while ((lastResult == null) && count >= 0) {
                Thread.sleep(50);
                count -= 50;
            }
        }
        // Returns null when the service is missing or when the wait runs out before the task
        // stores a result.
        return lastResult;
    }

    @Override
    public final boolean isSuccess(String dataRespBase64UnzipEncrypted) throws JSONException {
        boolean success = false;
        // Blank input returns false without calling the cipher service.
        if (!StringUtils.isBlank(dataRespBase64UnzipEncrypted)) {
            if (cipherService != null) {
                String dataRespBase64UnzipPlain = null;
                try {
                    dataRespBase64UnzipPlain = cipherService.upload(StringUtils.gzipBase64WithLength(dataRespBase64UnzipEncrypted));
                } catch (Throwable t) {
                    // ignore
                }

                // A failed or blank reply leaves success false.
                if (!StringUtils.isBlank(dataRespBase64UnzipPlain)) {
                    JSONObject json = new JSONObject(dataRespBase64UnzipPlain);
                    success = (Boolean) json.get("success");
                }
            }
        }
        return success;
    }

}
