package app.watch;

/**
 * A DocumentChange proto builder.
 */
public final class DocumentChangeBuilder
        extends com.google.protobuf.B_2 {
    public DocumentChangeBuilder(
            com.google.protobuf.D_2 message) {
        super(message);
    }

    public final void setValue(ValueBuilder value) {
        e();
        DocumentChange.setValue((Value) value.b(), (DocumentChange) b);
    }

    public final void setDoubleValue(double value) {
        e();
        DocumentChange.setDoubleValue((DocumentChange) b, value);
    }

    public final void setMapValueFromBuilder(MapValueBuilder value) {
        e();
        DocumentChange.setMapValue((DocumentChange) b, (MapValue) value.b());
    }

    public final void setMapValue(MapValue value) {
        e();
        DocumentChange.setMapValue((DocumentChange) b, value);
    }

    public final void setStringValue(String value) {
        e();
        DocumentChange.setStringValue(value, (DocumentChange) b);
    }
}
