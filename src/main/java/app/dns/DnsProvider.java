/*
 * Merged name lookups, chosen by kind. Kind 22 is the main HTTP client's DNS: DNS-over-HTTPS
 * through the DohResolver while the DoH setting is on (the default), the system resolver when it
 * is off. The setting is read at each lookup, so a change applies to the next connection.
 */
package app.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.storage.ContextHolder;

import okhttp3.Dns;

public final class DnsProvider implements Dns {
    public final int kind;
    public final ContextHolder storage;
    public final DohResolver doh;

    public DnsProvider(int kind, ContextHolder storage, DohResolver doh) {
        this.kind = kind;
        this.storage = storage;
        this.doh = doh;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        return storage.load().dohEnabled ? doh.lookup(host) : Dns.SYSTEM.lookup(host);
    }
}
