/*
 * Holds the suspended state of PresenceManager.ensureSignedIn. On resume it stores the result,
 * sets the label's sign bit and calls ensureSignedIn again with itself.
 */
package app.notifications;

public final class ResumeContinuation extends f5.c_2 {
    public int label;
    public final PresenceManager outer;
    public Object result;

    public ResumeContinuation(PresenceManager presenceManager, f5.c_2 continuation) {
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
