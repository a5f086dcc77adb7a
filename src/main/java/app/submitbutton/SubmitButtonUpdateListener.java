/*
 * Copies each animation frame into a SubmitButton field and redraws the button. Mode 0 drives the
 * button's width from an Integer animator. Any other mode drives the loading value from a Float
 * animator.
 */
package app.submitbutton;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;

import com.allesplayer.library.view.SubmitButton;

public final class SubmitButtonUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;

    public final SubmitButton button;

    public SubmitButtonUpdateListener(SubmitButton submitButton, int animationType) {
        this.mode = animationType;
        this.button = submitButton;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int mode = this.mode;
        SubmitButton button = this.button;

        switch (mode) {
            case 0:
                button.getClass();
                // The cast needs an int animator here; a float animator would throw
                // ClassCastException.
                button.currentWidth = ((Integer)   animation.getAnimatedValue()).intValue();
                // Once the width animation reaches its target, switch to an outlined grey style
                if (button.currentWidth == button.targetWidth) {
                    button.backgroundPaint.setColor( Color.parseColor ("#DDDDDD"));
                    button.backgroundPaint.setStyle( Paint.Style.STROKE);
                }
                button.invalidate();
                break;
            default:
                button.getClass();
                // Mode 1, used by SubmitButtonEndListener, lands here and receives values from 0
                // to 1 on each loop.
                button.loadingValue = (Float)  animation.getAnimatedValue();
                button.invalidate();
                break;
        }
    }
}
