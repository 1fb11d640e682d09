// Stub for an emoji2 internal of FontRequestEmojiCompatConfig (not public), under the name TaskRunner case 19 uses (a tracing flag holder)
package tracing;

public final class TraceSupport {
    public static int flags;
}
