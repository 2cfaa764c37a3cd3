// Stand-in for the sinaapilib request SDK (not served by any registry): per-host address table, usable as OkHttp Dns.
package com.sina.sinaapilib.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

/**
 * Stored as JSON {@code {"hosts": {"host.name": ["10.0.0.1", ...]}}}. A host with no entry is
 * resolved by the system resolver.
 */
public class DnsConfig implements Dns, Serializable {

    private Map<String, List<String>> hosts;

    public DnsConfig() {
    }

    /**
     * An empty, null or unreadable string gives an empty config.
     */
    public static DnsConfig fromJsonString(String json) {
        if (TextUtils.isEmpty(json)) {
            return new DnsConfig();
        }
        try {
            DnsConfig config = new Gson().fromJson(json, DnsConfig.class);
            return config != null ? config : new DnsConfig();
        } catch (RuntimeException e) {
            return new DnsConfig();
        }
    }

    public Map<String, List<String>> getHosts() {
        return hosts;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<String> ips = hosts != null ? hosts.get(hostname) : null;
        if (ips == null || ips.isEmpty()) {
            return Dns.SYSTEM.lookup(hostname);
        }
        List<InetAddress> addresses = new ArrayList<>();
        for (String ip : ips) {
            addresses.add(InetAddress.getByAddress(hostname, InetAddress.getByName(ip).getAddress()));
        }
        return addresses;
    }
}
