/*
 * Supplies the title bar's background colour; getBackgroundColor always returns white, and the
 * style number kept from the constructor does not change it.
 */
package titlebar;

import android.graphics.Color;

import com.allesplayer.library.titlebar.TitleBarStyleSource;

/**
 * The app's title bar look; style 0 is the light bar.
 */
public final class TitleBarStyle implements TitleBarStyleSource {
    public final int style;

    public TitleBarStyle(int style) {
        this.style = style;
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
