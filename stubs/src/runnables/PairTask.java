// Stub for the ActivityRecreator posted lambdas (androidx.core, not public), under the name TaskRunner uses
package runnables;

public final class PairTask implements Runnable {
    public PairTask(Object first, Object second, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
