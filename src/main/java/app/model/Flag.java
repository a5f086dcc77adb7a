package app.model;

import java.io.Serializable;

public final class Flag implements Serializable {
    public boolean selected;
    /**
     * Fixed at construction; only selected may change, starting from the constructor's b.
     */
    public final int position;

    public Flag(int position, boolean b) {
        this.position =position;
        this.selected=b;
    }

}
