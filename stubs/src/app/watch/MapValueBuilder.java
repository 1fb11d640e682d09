// Stub for a Firestore wire proto (com.google.firestore.v1, not served), under the name app/watch uses (MapValue.Builder)
package app.watch;

public abstract class MapValueBuilder extends com.google.protobuf.B_2 {
    public MapValueBuilder(com.google.protobuf.D_2 instance) {
        super(instance);
    }
}
