// Stub for a library runnable (serial-executor worker, not served), under the name TaskRunner uses
package tasks;

public final class DispatchTask implements Runnable {
    public DispatchTask(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
