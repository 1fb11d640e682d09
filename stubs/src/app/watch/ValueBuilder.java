// Stub for a Firestore wire proto (com.google.firestore.v1, not a dependency of this build), under the name app/watch uses (Value.Builder)
package app.watch;

public abstract class ValueBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ValueBuilder(com.google.protobuf.GeneratedMessageLite instance) {
        super(instance);
    }
}
