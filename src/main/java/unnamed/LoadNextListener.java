package unnamed;

/**
 * Asked for the next page when a paged list reaches its footer.
 */
public interface LoadNextListener {
    void onLoadNext();
}
