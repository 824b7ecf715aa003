/*
 * Contract for fetching a ReportConfig for a record and for checking a JSON response string for
 * success.
 */
package unnamed;

import org.json.JSONException;

public interface ConfigDataReporter {

    ReportConfig fetchConfig(ReportRecord req) throws InterruptedException;

    boolean isSuccess(String jsonObjString) throws JSONException;

}
