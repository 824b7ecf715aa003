/*
 * Prunes a log directory on a background thread. File names are sorted, and the newest log that is
 * not today's is read, wrapped in an error JSON and passed to the reporter. Older files are then
 * deleted. Today's log, named yyyyMMdd.log, is never reported or deleted, and the reported file is
 * kept when the reporter returns false.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCleaner {

    private File logDir = null;
    private ConfigDataReporter reporter = null;

    public LogCleaner(String path, ConfigDataReporter reporter) {
        logDir = new File(path);
        this.reporter = reporter;
    }

    /**
     * Each call starts a new thread; cleanOldLogs is synchronized, so overlapping runs take turns.
     */
    public final void startCleanup() {
        new Thread(new LogCleanTask(this)).start();
    }

    /**
     * Wraps the file text as {"type":"id","error":...}, or returns an empty string if building the
     * JSON fails.
     */
    private static String buildErrorJson(String source) {
        JSONObject errObj = new JSONObject();
        try {
            errObj.put("type", "id");
            errObj.put("error", source);
        } catch (Exception e) {
            return "";
        }
        return errObj.toString();
    }

    /**
     * Example: with files A, B and today's log T, sorted as A, B, T, B is reported and retain
     * drops from 3 to 2. On success A and B are deleted; on failure retain drops to 1 and only A
     * is deleted.
     */
    final synchronized void cleanOldLogs() throws JSONException {
        if (logDir != null && logDir.exists() && logDir.isDirectory() && logDir.list().length != 0) {

            List<String> fileNameList = new ArrayList<String>();
            String[] fileNames = logDir.list();
            for (String name : fileNames) {
                fileNameList.add(name);
            }
            // Name order is date order for yyyyMMdd-named logs, so the last entry is the newest.
            Collections.sort(fileNameList);
            String reportName = fileNameList.get(fileNameList.size() - 1);
            // retain counts the leading files in sorted order that the loop at the end deletes.
            int retain = fileNameList.size();

            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String todayLog = sdf.format(date) + ".log";
            // If the only file is today's log, there is nothing to report, and the run ends.
            if (reportName.equals(todayLog)) {
                if (fileNameList.size() < 2) {
                    return;
                } else {
                    reportName = fileNameList.get(fileNameList.size() - 2);
                    retain--;
                }
            }

            int i;
            String jsonString = buildErrorJson(FileUtil.readFileLines(logDir.getAbsolutePath(), reportName));
            // The reporter's verdict decides whether the reported file, the last one in the delete
            // range, is removed as well.
            if (!reporter.isSuccess(jsonString)) {
                retain--;
            }
            for (i = 0; i < retain; ++i) {
                reportName = fileNameList.get(i);
                File toDelete = new File(logDir, reportName);
                toDelete.delete();
            }
        }
    }
}
