/*
 * Holds a title, a drawable icon and a visibility flag, each set once by the constructor and never
 * reassigned.
 */
package app.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public final class IconEntry implements Serializable {
    public final Drawable icon;
    public  final boolean  visible;
    public  final String   title;

    public IconEntry(String title, Drawable icon, boolean visible) {
        this.icon = icon;
        this.title = title;
        this.visible = visible;
    }

}
