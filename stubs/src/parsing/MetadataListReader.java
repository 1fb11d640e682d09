// Stub for emoji2 MetadataListReader (package-private in emoji2): read
package parsing;

import java.nio.ByteBuffer;

public abstract class MetadataListReader {
    public static metadata.MetadataList read(ByteBuffer buffer) {
        throw new UnsupportedOperationException();
    }
}
