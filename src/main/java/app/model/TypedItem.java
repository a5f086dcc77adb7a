/*
 * Serializable entry whose title, integer type and enabled flag are fixed at construction; getType
 * returns the same type as the public field.
 */
package app.model;

import java.io.Serializable;

public final class TypedItem implements Serializable {
    public final boolean enabled;

    public final int type;
    public final String title;

    public TypedItem(String title, int type, boolean enabled) {
        this.title = title;
        this.type = type;
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }
}
