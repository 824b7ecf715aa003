/*
 * Appends records to one log file whose directory, name and prefix are set by configure. log
 * writes a message and logException writes a full stack trace, each as one record led by the
 * prefix. Until both the file name and the prefix are non-blank, every write is skipped. All
 * methods lock the class, so configure and writes never interleave, and any I/O failure is
 * swallowed.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileLogger {

    private static String logDir = "";
    private static String logFileName = "";
    private static String logPrefix = "";

    public static synchronized void log(String msg) {
        List<String> lines = new ArrayList<String>();
        lines.add(msg);
        writeLines(lines);
    }

    public static synchronized void configure(String dir, String fileName, String appId) {
        logDir = dir;
        logFileName = fileName;
        logPrefix = appId;
    }

    public static synchronized void logException(Throwable e) {
        List<String> lines = new ArrayList<String>();
        // A null throwable still writes a record, with an empty entry after the prefix.
        String stackTraceStr = "";
        if (e != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            stackTraceStr = sw.toString();
        }
        lines.add(stackTraceStr);
        writeLines(lines);
    }

    private static synchronized void writeLines(List<String> lines) {
        // Logging stays off until configure has supplied a non-blank file name and prefix.
        if (StringUtils.isBlank(logFileName) || StringUtils.isBlank(logPrefix)) {
            return;
        }
        // With prefix app1 and message boom, this builds "app1, boom" followed by a newline.
        StringBuffer line = new StringBuffer();
        line.append(logPrefix);
        for (String l : lines) {
            line.append(", " + l);
        }
        line.append("\n");

        try {
            // Missing parent directories and the file are created on first write, so configure
            // needs no setup step.
            File fileDir = new File(logDir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            File stackTraceFile = new File(logDir, logFileName);
            if (!stackTraceFile.exists()) {
                stackTraceFile.createNewFile();
            }
            FileWriter fw;
            // append while the file stays within 50 KB, otherwise start it over
            if (stackTraceFile.length() + line.length() <= 51200L) {
                fw = new FileWriter(stackTraceFile, true);
            } else {
                // Opening without append truncates the file, so after a rollover it holds only
                // this newest record.
                fw = new FileWriter(stackTraceFile);
            }
            try {
                fw.write(line.toString());
                fw.flush();
            } finally {
                fw.close();
            }
        } catch (Exception ignored) {
            // ignore
        }
    }
}
