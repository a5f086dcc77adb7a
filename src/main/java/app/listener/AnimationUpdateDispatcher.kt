package app.listener

import android.animation.ValueAnimator
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils
import com.google.android.material.progressindicator.DeterminateDrawable
import com.bratevik.overtime.view.tablayout.DslTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * `kind` fixes the target type. Kind 1 requires a Float animated value and the fallback branch an
 * Int; any other value type throws.
 */
class AnimationUpdateDispatcher(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> (target as AnimatedDrawable).run {
                // A null mode counts as AUTOMATIC. Only ENABLED redraws the drawable; every other
                // mode pushes the provider's current value to the callback instead.
                if ((mode ?: DrawableMode.AUTOMATIC) == DrawableMode.ENABLED) invalidateSelf()
                else valueCallback?.setProgress(valueProvider.currentValue())
            }
            1 -> {
                val layout = target as DslTabLayout
                layout.onAnimateValue(valueAnimator.animatedValue as Float)
            }
            2 -> MaterialMainContainerBackHelper.b(target as ClippableRoundedCornerLayout, valueAnimator)
            3 -> DrawerLayoutUtils.a(target as DrawerLayout,valueAnimator)
            4 -> DeterminateDrawable.b(target as DeterminateDrawable, valueAnimator)
            else -> (target as SmartRefreshLayout).y0.H(valueAnimator.animatedValue as Int, false)
        }
    }
}
