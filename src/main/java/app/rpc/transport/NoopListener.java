/*
 * Listener that ignores every callback; it holds no state, so the single shared INSTANCE serves
 * every caller.
 */
package app.rpc.transport;

public class NoopListener implements ClientListener {
    public static final NoopListener INSTANCE = new NoopListener();

    @Override
    public final void onMessagesRequested(int count) {
    }

    @Override
    public final void onHeaders(rpc.Metadata metadata) {
    }

    @Override
    public final void onMessage(rpc.Message message) {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onMessageCount(int count) {
    }

    /**
     * Left non-final, like appendTimeoutInsight, so a subclass may override it while the other
     * callbacks stay fixed as no-ops.
     */
    @Override
    public void start(ClientStreamListener listener) {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void onBuffer(buffer.ReadableBuffer readableBuffer) {
    }

    @Override
    public final void onDeadline(rpc.Deadline deadline) {
    }

    @Override
    public final void onCancel() {
    }

    /**
     * Always reports not ready; this answer never changes.
     */
    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public void appendTimeoutInsight(debug.InsightBuilder insight) {
        // The only callback with an effect: it adds a single noop entry to the debug output so
        // this listener can be identified there.
        insight.entries.add("noop");
    }

    @Override
    public final void onStatus(rpc.Status status) {
    }
}
