// Stub for the holder TaskRunner cases 0 and 3 read (a gRPC refresh holder / Firestore IndexBackfiller.Scheduler; not served)
package dns;

public abstract class DnsProvider {
    public Object target;
    public Object owner;

    public abstract void refresh();
}
