package unnamed;

/**
 * Receives the result of an HttpBean request on the main thread: status 200 with the body, 0 with a
 * message for the user when the server could not be reached, or the server's other status code.
 */
public interface HttpCallback {
    void onResponse(long type, int status, String data);
}
