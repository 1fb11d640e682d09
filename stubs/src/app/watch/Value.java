// Stub for a Firestore wire proto (com.google.firestore.v1, not a dependency of this build), under the name app/watch uses (Value)
package app.watch;

public abstract class Value extends com.google.protobuf.GeneratedMessageLite {
}
