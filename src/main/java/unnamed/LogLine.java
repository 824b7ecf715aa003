/*
 * Formats one comma-separated log record. It starts with a yyyyMMddHHmmssSSS timestamp taken when
 * toString runs, then the business type, app id, SDK version and device field. Message, stack
 * trace and extra follow, each cut to at most 20 characters.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogLine {

    private String bizType;
    private String appName;
    private String sdkVersion;
    private String deviceModel;
    private String message;
    private String stackTrace;
    private String extra;

    /**
     * Parameter names differ from the fields: appId is stored as appName, and deviceIdFromApk as
     * deviceModel.
     */
    public LogLine(String bizType,
            String appId,
            String sdkVersion,
            String deviceIdFromApk,
            String message,
            String stackTrace,
            String extra) {
        this.bizType = bizType;
        appName = appId;
        this.sdkVersion = sdkVersion;
        deviceModel = deviceIdFromApk;
        this.message = message;
        this.stackTrace = stackTrace;
        this.extra = extra;
    }

    @Override
    public final String toString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        StringBuffer sb = new StringBuffer(sdf.format(Calendar.getInstance().getTime()));
        sb.append("," + bizType);
        sb.append("," + appName);
        sb.append("," + sdkVersion);
        sb.append("," + deviceModel);
        // Values of 20 or more characters are cut, so a 25-character message keeps only characters
        // 0 to 19; shorter or blank values are appended as they are.
        if (StringUtils.isBlank(message) || message.length() < 20) {
            sb.append("," + message);
        } else {
            sb.append("," + message.substring(0, 20));
        }
        if (StringUtils.isBlank(stackTrace) || stackTrace.length() < 20) {
            sb.append("," + stackTrace);
        } else {
            sb.append("," + stackTrace.substring(0, 20));
        }
        if (StringUtils.isBlank(extra) || extra.length() < 20) {
            sb.append("," + extra);
        } else {
            sb.append("," + extra.substring(0, 20));
        }
        return sb.toString();
    }
}
