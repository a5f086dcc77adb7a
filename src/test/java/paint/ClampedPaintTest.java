/*
 * Checks that ClampedPaint pins alpha into 0 to 255, so 300 reads back as 255 and -20 as 0. It
 * also checks that setting text locales leaves the earlier locale list in place.
 */
package paint;

import static org.junit.Assert.assertEquals;

import android.os.LocaleList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClampedPaintTest {
    @Test
    public void clampsAlphaAndIgnoresTextLocales() {
        ClampedPaint paint = new ClampedPaint();
        LocaleList before = paint.getTextLocales();
        paint.setAlpha(300);
        assertEquals(255, paint.getAlpha());
        paint.setAlpha(-20);
        assertEquals(0, paint.getAlpha());
        paint.setTextLocales(LocaleList.forLanguageTags("fr-FR"));
        assertEquals(before, paint.getTextLocales());
    }
}
