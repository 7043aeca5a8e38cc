// Stand-in for com.tencent.msdk.dns.MSDKDnsResolver (Tencent Cloud HTTPDNS, not served here): host
// lookups answered by this machine's own resolver instead of Tencent's HTTP DNS service. Answers
// have the service's form "ipv4s;ipv6s" (addresses joined by ',', "0" for none).
package com.tencent.msdk.dns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();
    private DnsConfig config;

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DnsConfig config) {
        // The config is only kept for getConfig: lookups below never use its account, key or
        // encryption choice, whereas Tencent's resolver sends its queries to HTTPDNS under that
        // account.
        this.config = config;
    }

    public DnsConfig getConfig() {
        return config;
    }

    public String getAddrByName(String domain) {
        List<String> v4 = new ArrayList<>();
        List<String> v6 = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                (address instanceof Inet4Address ? v4 : v6).add(address.getHostAddress());
            }
        } catch (UnknownHostException e) {
            // no address: "0;0"
        }
        return (v4.isEmpty() ? "0" : String.join(",", v4)) + ";" + (v6.isEmpty() ? "0" : String.join(",", v6));
    }
}
