/*
 * The view a fade animation drives: ShimmerUpdateListener mode 0 sets its alpha each frame.
 */
package shimmer

import android.view.View

class FadeTarget(val view: View)
