/*
 * Immutable lite message holding a document name, a read-time Timestamp and a packed list of int
 * target ids. The protobuf runtime reaches it through dynamicMethod, which hands out fresh
 * instances, builders, the shared default instance, a lazily created parser and the field layout.
 * The getters return stored fields directly and substitute a default only for an unset read time.
 */
package app.watch;

import builders.DocumentRemovalBuilder;
import com.google.protobuf.Timestamp;
import util.Enums;

/**
 * Message holding a document name, its read time and the ids of the
 * targets it was removed from.
 */
public final class DocumentRemoval extends com.google.protobuf.GeneratedMessageLite {
    public static final int DOCUMENT_FIELD_NUMBER = 1;
    public static final int READ_TIME_FIELD_NUMBER = 4;

    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
    /**
     * Shared empty message used by getDefaultInstance, the builder and the parser, so it must be
     * created before the static block registers it.
     */
    private static final DocumentRemoval DEFAULT_INSTANCE = new DocumentRemoval();
    private static volatile com.google.protobuf.Parser PARSER;
    private Timestamp readTime_;
    /**
     * A value of -1 marks the packed size of the target ids as not yet computed.
     */
    private int removedTargetIdsMemoizedSerializedSize = -1;
    private String document_ = "";
    /**
     * Starts as the shared empty list, so messages with no removed targets allocate no list of
     * their own.
     */
    private com.google.protobuf.Internal.IntList removedTargetIds_ =
            com.google.protobuf.IntArrayList.EMPTY_LIST;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DocumentRemoval.class, DEFAULT_INSTANCE);
    }

    public static DocumentRemoval getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the operations the protobuf runtime requests for this message.
    @Override
    public final Object dynamicMethod(int method) {
        switch (Enums.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 3:
                return new DocumentRemoval();
            case 4:
                return new DocumentRemovalBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser;
                // Double-checked locking: the volatile PARSER lets the unlocked read see a fully
                // built parser, and the second check inside the lock stops two threads from each
                // creating and publishing one.
                if ((parser = PARSER) == null) {
                    synchronized (DocumentRemoval.class) {
                        if ((parser = PARSER) == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 2:
                // The names must match the backing fields declared above, because the runtime
                // finds fields by these names.
                Object[] fieldNames = new Object[]{"document_", "readTime_",
                        "removedTargetIds_" };
                return new com.google.protobuf.RawMessageInfo(DEFAULT_INSTANCE,
                        "", fieldNames);
        }
        // Any ordinal without a case above ends up here.
        throw new UnsupportedOperationException();
    }

    public final String getDocument() {
        return document_;
    }

    public final Timestamp getReadTime() {
        // An unset read time yields the default Timestamp, so callers never receive null.
        return readTime_ == null ? Timestamp.getDefaultInstance() :
                readTime_;
    }

    public final com.google.protobuf.Internal.IntList
    getRemovedTargetIds() {
        // Returns the stored list object itself, which is the shared empty list when no ids were
        // set.
        return removedTargetIds_;
    }
}
