/*
 * Holds the suspended state of ErrorReporter.report. Resuming stores the result in data, sets the
 * label's sign bit and re-enters report with null arguments and itself.
 */
package app.notifications;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object data;
    public int label;
    public ErrorReporter model;
    public final ErrorReporter owner;
    public String value;
    public String detail;

    public ContinuationState(ErrorReporter errorReporter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = errorReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        return ErrorReporter.report(this.owner, null, null, this);
    }
}
