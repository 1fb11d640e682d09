/*
 * Builder for DocumentChange messages whose setters each call copyOnWrite before handing the new
 * value and the builder's current instance to a static DocumentChange setter. Builder arguments
 * are built first, so only the finished message is stored.
 */
package app.watch;

/**
 * A DocumentChange proto builder.
 */
public final class DocumentChangeBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder {
    public DocumentChangeBuilder(
            com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }

    public final void setValue(ValueBuilder value) {
        // Mutating before this copy could change a message already returned by build(), since
        // copyOnWrite makes the builder own a private instance.
        copyOnWrite();
        DocumentChange.setValue((Value) value.build(), (DocumentChange) instance);
    }

    public final void setDoubleValue(double value) {
        copyOnWrite();
        DocumentChange.setDoubleValue((DocumentChange) instance, value);
    }

    /**
     * Differs from setMapValue only in building the MapValue first, so both overloads store the
     * same kind of value.
     */
    public final void setMapValueFromBuilder(MapValueBuilder value) {
        copyOnWrite();
        DocumentChange.setMapValue((DocumentChange) instance, (MapValue) value.build());
    }

    public final void setMapValue(MapValue value) {
        copyOnWrite();
        DocumentChange.setMapValue((DocumentChange) instance, value);
    }

    public final void setStringValue(String value) {
        copyOnWrite();
        // The value comes before the instance here, as in setValue, while the double and map
        // setters take the instance first.
        DocumentChange.setStringValue(value, (DocumentChange) instance);
    }
}
