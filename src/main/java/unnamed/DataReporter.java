/*
 * Contract for uploading a data report request and for judging a JSON string as success;
 * StaticDataReporter implements it by waiting on a background upload thread.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReporter {

    DataReportResult upload(DataReportRequest req) throws InterruptedException;

    boolean isSuccess(String jsonObjString) throws JSONException;
}
