package unnamed;

import java.io.File;

public final class SystemPropertyReader {

    /**
     * Reads a system property, falling back to the stored config value when it is blank.
     */
    public static String getSystemProperty(String key) {
        String configValue = "";
        // If System.getProperty throws, the value stays blank and the file fallback is used.
        try {
            configValue = System.getProperty(key);
        } catch (Throwable t) {
            // ignore
        }
        if (StringUtils.isBlank(configValue)) {
            configValue = StorageChecker.readFile(".SystemConfig" + File.separator + key);
        }
        return configValue;
    }
}
