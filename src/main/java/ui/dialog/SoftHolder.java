/*
 * Keeps an object softly reachable as a Holder, adding no methods.
 */
package ui.dialog;

import java.lang.ref.SoftReference;

public final class SoftHolder extends SoftReference implements Holder {


    public SoftHolder(Object referent) {
        super(referent);
    }

}
