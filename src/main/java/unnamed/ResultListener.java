/*
 * Callback passed to Api.queryAsync, taking a result code and response text.
 */
package unnamed;

public interface ResultListener {

	public void onResult(int code, String response);
	
}
