/*
 * A replacement span whose reported width equals the measured text width, so layout reserves
 * exactly that space. When drawn, it fills that width, from the line's top to its bottom, with a
 * horizontal gradient from startColor to endColor, then draws the text on top.
 */
package image.loader;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public final class GradientTextSpan extends ReplacementSpan {
    public final int startColor = 0x800497FE;
    public final int endColor = 0x000497FE;

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float xEnd = x + paint.measureText(text, start, end);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        LinearGradient linearGradient = new LinearGradient(x, 0.0f, xEnd, 0.0f, this.startColor, this.endColor, tileMode);
        // The gradient goes on a copy so the caller's paint is not left with it.
        Paint fillPaint = new Paint(paint);
        fillPaint.setShader(linearGradient);
        canvas.drawRect(x, top, xEnd, bottom, fillPaint);
        // Clearing the shader on the passed-in paint makes the text draw solid rather than with
        // any shader it arrived with.
        paint.setShader(null);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The width is truncated to int. fontMetricsInt is left untouched, so line height is not
        // changed.
        return (int) paint.measureText(text, start, end);
    }
}
