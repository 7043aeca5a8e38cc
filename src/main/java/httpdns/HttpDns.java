/*
 * An OkHttp Dns that passes every lookup straight to Dns.SYSTEM, so its results and any
 * UnknownHostException come from the system resolver.
 */
package httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * The client's name lookup when HTTP DNS is switched on ("init_http_dns"); the lookups go to the
 * system resolver.
 */
public final class HttpDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
