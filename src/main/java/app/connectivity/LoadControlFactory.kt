/*
 * The live player's buffering policy (the screens' "connectivity"): the current profile is LIVE,
 * and loadControl gives its load-control builder.
 */
package app.connectivity

import android.content.Context
import androidx.media3.exoplayer.DefaultLoadControl

class LoadControlFactory(context: Context) {
    fun currentProfile(): LoadProfile = LoadProfile.LIVE

    fun loadControl(): DefaultLoadControl.Builder = currentProfile().builder()
}
