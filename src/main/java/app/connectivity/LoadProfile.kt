/*
 * The player's buffering profiles: LIVE starts fast and keeps a short buffer, VOD keeps a longer
 * one. toLoadControl builds the ExoPlayer load control of a profile.
 */
package app.connectivity

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl

enum class LoadProfile(private val minMs: Int, private val maxMs: Int, private val startMs: Int, private val rebufferMs: Int) {
    LIVE(10_000, 30_000, 1_500, 3_000),
    VOD(30_000, 120_000, 2_500, 5_000);

    fun builder(): DefaultLoadControl.Builder = DefaultLoadControl.Builder().setBufferDurationsMs(minMs, maxMs, startMs, rebufferMs)

    fun toLoadControl(): LoadControl = builder().build()
}
