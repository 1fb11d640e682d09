// Stub for an emoji2 internal of FontRequestEmojiCompatConfig (not public), under the name TaskRunner case 19 uses (FontProviderHelper)
package fetch;

public abstract class FontFetcher {
}
