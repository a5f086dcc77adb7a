/*
 * A span that runs the given Runnable on each click and draws its text in a fixed colour with the
 * underline turned off. A null Runnable fails only when clicked.
 */
package image.loader;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableTextSpan extends ClickableSpan {
    public final Runnable action;
    public final int color;

    public ClickableTextSpan(int color, Runnable runnable) {
        this.action = runnable;
        this.color = color;
    }

    @Override
    public final void onClick(View v) {
        action.run();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(this.color);
        ds.setUnderlineText(false);
    }
}
