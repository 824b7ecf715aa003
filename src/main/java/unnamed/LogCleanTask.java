/*
 * Runs a cleaner's log cleanup off-thread and writes any exception to the file logger.
 */
package unnamed;

final class LogCleanTask implements Runnable {

    final LogCleaner cleaner;

    LogCleanTask(LogCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public final void run() {
        try {
            cleaner.cleanOldLogs();
        } catch (Exception e) {
            FileLogger.logException(e);
        }
    }
}
