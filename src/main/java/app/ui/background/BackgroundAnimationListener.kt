/*
 * Animator update listener that on every frame passes the start color, the animator's current
 * value and the end color to the view's updateBackgroundColor.
 */
package app.ui.background

import android.animation.ValueAnimator
import com.github.iielse.imageviewer.widgets.BackgroundView

class BackgroundAnimationListener(
    private val view: BackgroundView,
    private val startColor: Int,
    private val endColor: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.updateBackgroundColor(
            startColor,
            animation!!.animatedValue as Float,
            endColor
        )
    }

}
