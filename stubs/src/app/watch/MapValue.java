// Stub for a Firestore wire proto (com.google.firestore.v1, not a dependency of this build), under the name app/watch uses (MapValue)
package app.watch;

public abstract class MapValue extends com.google.protobuf.GeneratedMessageLite {
}
