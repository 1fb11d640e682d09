// Stub for an unidentified library serial queue (not served), under the name TaskRunner uses
package queueing;

public interface SerialQueue {
    void submit(Object task);
}
