// Stub for an emoji2 internal of FontRequestEmojiCompatConfig (not public), under the name TaskRunner case 19 uses (flatbuffer MetadataList)
package metadata;

public abstract class MetadataList {
}
