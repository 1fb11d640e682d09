// Stub for the gRPC name-resolver holder TaskRunner case 0 reads (not served): its scheduled handle and refresh
package dns;

public abstract class DnsProvider {
    public Object target;

    public abstract void refresh();
}
