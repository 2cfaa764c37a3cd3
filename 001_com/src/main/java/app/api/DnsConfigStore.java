/*
 * Reads the saved DNS configuration string from the settings preferences, defaulting to an empty
 * string, and parses it with DnsConfig.
 */
package app.api;

import com.sina.sinaapilib.bean.DnsConfig;

import app.device.PrefUtils;

public class DnsConfigStore {
    public static DnsConfig loadDnsConfig() {
        String configStr = PrefUtils.getString("sinanews.settings", "dnsConfigure", "");
        return DnsConfig.fromJsonString(configStr);
    }
}
