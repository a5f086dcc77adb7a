/*
 * Paint subclass whose behaviour depends on a fixed mode chosen at construction: in mode 0 it
 * clamps alpha and ignores text locales, while any other mode defers to Paint.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class ClampedPaint extends Paint {
    private final void applyLocales(LocaleList locales) {
    }

    @Override
    public void setAlpha(int alpha) {
        // Example in mode 0 below Android R: alpha 300 clamps to 255, and color 0x80112233 becomes
        // 0x00112233 | 0xFF000000 = 0xFF112233.
        final int clamped = Math.max(0, Math.min(255, alpha));
        switch (mode) {
            case 0: {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // 在较旧的系统上直接把透明度写入颜色值的高 8 位
                    setColor((getColor() & 0x00ffffff) | (clamped << 24));
                } else
                    super.setAlpha(clamped);
                break;
            }
            default:
                // Other modes pass the alpha through unclamped.
                super.setAlpha(alpha);
                break;
        }
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        switch (mode) {
            case 0:
                // 模式 0 下忽略文字区域设置
                break;
            default:
                super.setTextLocales(locales);
                break;
        }
    }

    public final int mode;

    public ClampedPaint(PorterDuff.Mode mode) {
        super(Paint.ANTI_ALIAS_FLAG);
        // The parameter named mode is the blend mode for the xfermode; the field is always 0 with
        // this constructor.
        this.mode = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedPaint() {
        super();
        this.mode = 0;
    }

    public ClampedPaint(int flags, int mode) {
        super(flags);
        // The only constructor that lets the caller pick a mode other than 0.
        this.mode = mode;
    }
}
