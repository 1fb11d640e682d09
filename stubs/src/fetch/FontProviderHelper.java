// Stub for emoji2 FontRequestEmojiCompatConfig.FontProviderHelper (not public), a field type TaskRunner case 19 reads
package fetch;

public abstract class FontProviderHelper {
}
