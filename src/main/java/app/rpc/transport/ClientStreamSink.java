/*
 * Callbacks into which a client stream pushes buffers, headers, readiness, cancellation and
 * flushes, plus a readiness query.
 */
package app.rpc.transport;

public interface ClientStreamSink {
    void flush();

    void onBuffer(buffer.ReadableBuffer readableBuffer);

    void onCancel();

    void onHeaders(rpc.Metadata metadata);

    void onReady();

    boolean isReady();
}
