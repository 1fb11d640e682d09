// Stub: media3 1.10.1 has no CompositingVideoSinkProvider (PlaybackVideoGraphWrapper replaced it); only the internal lambda TaskRunner case 16 names
package androidx.media3.exoplayer.video;

public final class CompositingVideoSinkProvider {
    public static void a(CompositingVideoSinkProvider provider) {
    }
}
