/*
 * An immutable pair of the title and the icon that one navigation item shows.
 */
package app.overtime.holder;

import android.graphics.drawable.Drawable;

/**
 * One item of the bottom navigation.
 */
public final class NavigationItem {
    public final String title;
    public final Drawable drawable;

    public NavigationItem(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
    }
}
