// Stand-in for com.tencent.msdk.dns.DnsConfig (Tencent Cloud HTTPDNS, not served here): the
// account and options of the resolver.
package com.tencent.msdk.dns;

/**
 * The Builder collects the account id, key, AES-over-HTTP flag and log level, and build copies
 * them unchecked; an unset flag stays false.
 */
public class DnsConfig {
    public final String dnsId;
    public final String dnsKey;
    public final boolean aesHttp;
    public final int logLevel;

    private DnsConfig(Builder builder) {
        dnsId = builder.dnsId;
        dnsKey = builder.dnsKey;
        aesHttp = builder.aesHttp;
        logLevel = builder.logLevel;
    }

    public static class Builder {
        private String dnsId;
        private String dnsKey;
        private boolean aesHttp;
        private int logLevel;

        public Builder dnsId(String dnsId) {
            this.dnsId = dnsId;
            return this;
        }

        public Builder dnsKey(String dnsKey) {
            this.dnsKey = dnsKey;
            return this;
        }

        /** Lookups over HTTP with AES-encrypted queries. */
        public Builder aesHttp() {
            this.aesHttp = true;
            return this;
        }

        public Builder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public DnsConfig build() {
            return new DnsConfig(this);
        }
    }
}
