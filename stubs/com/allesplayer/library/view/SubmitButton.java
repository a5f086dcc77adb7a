// Stand-in for the submit button of the com.allesplayer.library widgets module (not served by any
// registry): a button that shrinks to a circle and then shows a loading animation. Only the state
// its animator listeners (app.submitbutton) write is kept here.
package com.allesplayer.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SubmitButton extends View {
    public static int sharedState;
    public int viewState;
    public int progressStyle;
    public ValueAnimator loadingAnimator;
    public int currentWidth;
    public int targetWidth;
    public float loadingValue;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SubmitButton(Context context) {
        this(context, null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
