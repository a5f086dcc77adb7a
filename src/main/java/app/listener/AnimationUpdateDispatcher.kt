package app.listener

import android.animation.ValueAnimator

/**
 * `kind` fixes the target type. The kinds this listener was merged from all served private
 * lambdas of libraries (Lottie's drawable progress, DslTabLayout's indicator scroll, Material's
 * back-helper, drawer and progress-indicator animations, SmartRefreshLayout's spinner), whose
 * members have no public counterpart and whose animators the app never builds with this class;
 * those branches are dropped, so every update is ignored.
 */
class AnimationUpdateDispatcher(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    }
}
