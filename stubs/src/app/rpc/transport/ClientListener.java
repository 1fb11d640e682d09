// Stub for a gRPC internal (not served, used under Firestore), under the name the first-commit files use; only the members they touch (io.grpc.internal.ClientStream)
package app.rpc.transport;

public interface ClientListener extends ClientStreamSink {
    void onMessagesRequested(int count);

    void onMessage(rpc.Message message);

    void onMessageCount(int count);

    void setDecompressor(Decompressor decompressor);

    void onDeadline(rpc.Deadline deadline);

    void onComplete();

    void appendInfo(debug.DebugInfo info);

    void onStatus(rpc.Status status);
}
