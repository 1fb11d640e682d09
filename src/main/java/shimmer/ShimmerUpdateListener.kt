/*
 * Forwards each animation frame's value to a view. Mode 0 sets a FadeTarget view's alpha, and any
 * other mode sets a ShimmerView's shimmer offset.
 */
package shimmer

import android.animation.ValueAnimator
import com.selvabex.saas.ui.widgets.ShimmerView

class ShimmerUpdateListener(private val target: Any, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The target must match the mode and the animated value must be a Float, or the cast
        // throws.
        when (mode) {
            0 -> (target as FadeTarget).view.setAlpha(animator.getAnimatedValue() as Float)
            else -> {
                (target as ShimmerView).shimmerOffset = animator.animatedValue as Float
                // Redraws the view so the new offset shows.
                target.invalidate()
            }
        }
    }
}
