/*
 * Mutable bean that describes one report request. Most string getters pass their field through
 * StringUtils.nullToEmpty, and getExtras substitutes a fresh map when none was set. getContent
 * returns the raw field.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ReportRecord {

    private String appId;
    private String deviceId;
    private String category;
    private String eventName;
    private String token;
    private String version;
    private String content;
    private Map<String, String> extras;
    private String appId2;

    public final void setAppId(String s) {
        appId = s;
    }

    /**
     * The biz code is stored in the deviceId field.
     */
    public final void setBizCode(String s) {
        deviceId = s;
    }

    public final String getCategory() {
        return StringUtils.nullToEmpty(category);
    }

    public final void setCategory(String s) {
        category = s;
    }

    public final void setExtras(Map<String, String> m) {
        extras = m;
    }

    public final String getEventName() {
        return StringUtils.nullToEmpty(eventName);
    }

    public final void setEventName(String s) {
        eventName = s;
    }

    public final String getToken() {
        return StringUtils.nullToEmpty(token);
    }

    public final void setToken(String s) {
        token = s;
    }

    public final String getVersion() {
        return StringUtils.nullToEmpty(version);
    }

    public final void setVersion(String s) {
        version = s;
    }

    public final Map<String, String> getExtras() {
        // When unset, each call returns a new map, so entries put into it are not kept on the
        // record.
        if (extras == null) {
            return new HashMap<String, String>();
        }
        return extras;
    }

    public final void setContent(String s) {
        content = s;
    }

    public final String getContent() {
        return content;
    }

    public final void setAppId2(String s) {
        appId2 = s;
    }
}
