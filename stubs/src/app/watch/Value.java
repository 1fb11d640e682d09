// Stub for a Firestore wire proto (com.google.firestore.v1, not served), under the name app/watch uses (Value)
package app.watch;

public abstract class Value extends com.google.protobuf.GeneratedMessageLite {
}
