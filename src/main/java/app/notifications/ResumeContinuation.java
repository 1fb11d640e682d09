/*
 * Holds the suspended state of PresenceManager.ensureSignedIn. On resume it stores the result,
 * sets the label's sign bit and calls ensureSignedIn again with itself.
 */
package app.notifications;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final PresenceManager outer;
    public Object result;

    public ResumeContinuation(PresenceManager presenceManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outer = presenceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PresenceManager.ensureSignedIn(this.outer, this);
    }
}
