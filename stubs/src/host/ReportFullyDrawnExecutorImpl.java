// Stub for androidx.activity ComponentActivity.ReportFullyDrawnExecutorImpl (not public), with the member TaskRunner touches
package host;

public abstract class ReportFullyDrawnExecutorImpl {
    public Runnable currentRunnable;
}
