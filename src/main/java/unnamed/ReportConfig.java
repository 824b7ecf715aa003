/*
 * Plain holder of report settings that adds public string fields to the base enabled flag and
 * label.
 */
package unnamed;

public final class ReportConfig extends ReportConfigBase {

    public String appId;
    public String bizCode;
    public String deviceId;
    public String platform;
    public String eventName;
    public String version;
    public String content;

    public String extras;
}
