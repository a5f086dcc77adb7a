/*
 * Reacts to the end of a SubmitButton animation by setting the button's view state to 2. Unless
 * progress style is 1, it also starts an endless loading animation whose frames
 * SubmitButtonUpdateListener writes into the button.
 */
package app.submitbutton;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.allesplayer.library.view.SubmitButton;

public final class SubmitButtonEndListener implements Animator.AnimatorListener {

    public final SubmitButton button;

    public SubmitButtonEndListener(SubmitButton submitButton) {
        this.button = submitButton;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SubmitButton button = this.button;

        button.viewState = 2;

        // Start the endless loading animation unless the button shows determinate progress
        if (button.progressStyle != 1) {
            // Animates from 0 to 1 every 2000 ms and repeats forever, so it never ends by itself;
            // keeping it in a button field leaves it reachable.
            button.loadingAnimator = ValueAnimator.ofFloat( new float[]{0.0f, 1.0f});
            button.loadingAnimator.addUpdateListener(new SubmitButtonUpdateListener(button, 1));
            button.loadingAnimator.setDuration( 2000);
            button.loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            button.loadingAnimator.start();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
