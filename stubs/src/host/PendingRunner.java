// Stub for androidx.activity ComponentActivity.ReportFullyDrawnExecutorImpl (not public), under the name TaskRunner uses
package host;

public abstract class PendingRunner {
    public Runnable pending;
}
