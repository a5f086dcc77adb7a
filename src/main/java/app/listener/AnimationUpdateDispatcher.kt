package app.listener

import android.animation.ValueAnimator

/**
 * `kind` fixes the target type. The app builds no animator with this listener, so every update
 * is ignored.
 */
class AnimationUpdateDispatcher(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    }
}
