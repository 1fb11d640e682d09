// Stub for a Firestore wire proto (com.google.firestore.v1, not a dependency of this build), under the name app/watch uses (DocumentRemove.Builder)
package builders;

public final class DocumentRemovalBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public DocumentRemovalBuilder(com.google.protobuf.GeneratedMessageLite instance) {
        super(instance);
    }
}
