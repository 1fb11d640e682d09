// Stub for a Firestore wire proto (com.google.firestore.v1, not served), under the name app/watch uses (Value.Builder)
package app.watch;

public abstract class ValueBuilder extends com.google.protobuf.B_2 {
    public ValueBuilder(com.google.protobuf.D_2 instance) {
        super(instance);
    }
}
