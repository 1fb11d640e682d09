// Stub for an emoji2 internal of FontRequestEmojiCompatConfig (not public), under the name TaskRunner case 19 uses (MetadataListReader, package-private in emoji2)
package parsing;

import java.nio.ByteBuffer;

public abstract class MetadataReader {
    public static metadata.MetadataList read(ByteBuffer buffer) {
        throw new UnsupportedOperationException();
    }
}
