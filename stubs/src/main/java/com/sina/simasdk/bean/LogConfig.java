// Stand-in for the SIMA analytics SDK (not served by any registry): the per-table log settings.
package com.sina.simasdk.bean;

/**
 * Parsed from {@code {"instantError":{...}, "instantNormal":{...}, "nonInstantError":{...},
 * "nonInstantNormal":{...}, "instantMemory":{...}}}. A table missing from the JSON gets the defaults
 * of {@link LogConfigItem}, so no getter returns null.
 */
public class LogConfig {

    private LogConfigItem instantError;
    private LogConfigItem instantNormal;
    private LogConfigItem nonInstantError;
    private LogConfigItem nonInstantNormal;
    private LogConfigItem instantMemory;

    public LogConfigItem getInstantError() {
        return instantError = orDefault(instantError);
    }

    public LogConfigItem getInstantNormal() {
        return instantNormal = orDefault(instantNormal);
    }

    public LogConfigItem getNonInstantError() {
        return nonInstantError = orDefault(nonInstantError);
    }

    public LogConfigItem getNonInstantNormal() {
        return nonInstantNormal = orDefault(nonInstantNormal);
    }

    public LogConfigItem getInstantMemory() {
        return instantMemory = orDefault(instantMemory);
    }

    private static LogConfigItem orDefault(LogConfigItem item) {
        return item != null ? item : new LogConfigItem();
    }
}
