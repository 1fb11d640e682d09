// Stub for a Firestore wire proto (com.google.firestore.v1, not served), under the name app/watch uses (MapValue)
package app.watch;

public abstract class MapValue extends com.google.protobuf.GeneratedMessageLite {
}
