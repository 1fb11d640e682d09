package app.watch;

import builders.DocumentRemovalBuilder;
import com.google.protobuf.z0_2;
import util.Enums;

/**
 * Message holding a document name, its read time and the ids of the
 * targets it was removed from.
 */
public final class DocumentRemoval extends com.google.protobuf.D_2 {
    public static final int DOCUMENT_FIELD_NUMBER = 1;
    public static final int READ_TIME_FIELD_NUMBER = 4;

    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
    private static final DocumentRemoval DEFAULT_INSTANCE = new DocumentRemoval();
    private static volatile com.google.protobuf.k0_2 PARSER;
    private z0_2 readTime_;
    private int removedTargetIdsMemoizedSerializedSize = -1;
    private String document_ = "";
    private com.google.protobuf.I_2 removedTargetIds_ =
            com.google.protobuf.G_2.d;

    static {
        com.google.protobuf.D_2.t(DocumentRemoval.class, DEFAULT_INSTANCE);
    }

    public static DocumentRemoval getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the operations the protobuf runtime requests for this message.
    @Override
    public final Object j(int operag) {
        switch (Enums.ordinal(operag)) {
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
                com.google.protobuf.k0_2 parser;
                if ((parser = PARSER) == null) {
                    synchronized (DocumentRemoval.class) {
                        if ((parser = PARSER) == null) {
                            parser = new com.google.protobuf.C_2(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 2:
                Object[] fieldNames = new Object[]{"document_", "readTime_",
                        "removedTargetIds_" };
                return new com.google.protobuf.o0_2(DEFAULT_INSTANCE,
                        "", fieldNames);
        }
        throw new UnsupportedOperationException();
    }

    public final String getDocument() {
        return document_;
    }

    public final z0_2 getReadTime() {
        return readTime_ == null ? z0_2.x() :
                readTime_;
    }

    public final com.google.protobuf.I_2
    getRemovedTargetIds() {
        return removedTargetIds_;
    }
}
