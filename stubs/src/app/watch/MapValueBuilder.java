// Stub for a Firestore wire proto (com.google.firestore.v1, not a dependency of this build), under the name app/watch uses (MapValue.Builder)
package app.watch;

public abstract class MapValueBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public MapValueBuilder(com.google.protobuf.GeneratedMessageLite instance) {
        super(instance);
    }
}
