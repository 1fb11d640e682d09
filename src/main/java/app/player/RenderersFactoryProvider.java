/*
 * Builds the renderers both players use (the movie/series player and Live TV): the default
 * renderers, falling back to the next decoder when the first one fails to start, as TV boxes with
 * quirky hardware decoders need.
 */
package app.player;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

public final class RenderersFactoryProvider {
    private RenderersFactoryProvider() {
    }

    public static DefaultRenderersFactory create(Context context) {
        return new DefaultRenderersFactory(context).setEnableDecoderFallback(true);
    }
}
