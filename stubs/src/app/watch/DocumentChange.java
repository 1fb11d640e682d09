// Stub for a Firestore wire proto (com.google.firestore.v1, not a dependency of this build), under the name app/watch uses (Value): the static setters DocumentChangeBuilder calls
package app.watch;

public abstract class DocumentChange extends com.google.protobuf.GeneratedMessageLite {
    public Object value;

    public static void setValue(Value value, DocumentChange message) {
        message.value = value;
    }

    public static void setDoubleValue(DocumentChange message, double value) {
        message.value = value;
    }

    public static void setMapValue(DocumentChange message, MapValue value) {
        message.value = value;
    }

    public static void setStringValue(String value, DocumentChange message) {
        message.value = value;
    }
}
