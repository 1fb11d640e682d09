// Stub for a gRPC internal (not a dependency of this build; used under Firestore), under the name the app's code uses; only the members they touch (io.grpc.internal.ClientStream)
package app.rpc.transport;

public interface ClientListener extends ClientStreamSink {
    void onMessagesRequested(int count);

    void onMessage(rpc.Message message);

    void onMessageCount(int count);

    void start(ClientStreamListener listener);

    void onDeadline(rpc.Deadline deadline);

    void onComplete();

    void appendTimeoutInsight(debug.InsightBuilder info);

    void onStatus(rpc.Status status);
}
