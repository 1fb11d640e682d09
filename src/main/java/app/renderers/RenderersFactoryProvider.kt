/*
 * The renderers every player of the app uses: the default ones.
 */
package app.renderers

import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory

object RenderersFactoryProvider {
    @JvmStatic
    fun create(context: Context): DefaultRenderersFactory =
        DefaultRenderersFactory(context)
}
