// Stub for the gRPC name-resolver holder TaskRunner case 0 reads (not a dependency of this build): its scheduled handle and refresh
package dns;

public abstract class DnsProvider {
    public Object target;

    public abstract void refresh();
}
