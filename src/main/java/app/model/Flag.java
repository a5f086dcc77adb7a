package app.model;

import java.io.Serializable;

public final class Flag implements Serializable {
    public boolean selected;
    /**
     * Fixed at construction; only selected may change, starting from the constructor's selected.
     */
    public final int position;

    public Flag(int position, boolean selected) {
        this.position =position;
        this.selected=selected;
    }

}
