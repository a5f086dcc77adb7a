/*
 * Immutable memory-cache entry that holds the bitmap weakly, along with its hash, extra values and
 * size, all set once by the constructor.
 */
package app.cache.memory;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class CacheValue {

    public final int size;
    /**
     * The bitmap can be reclaimed by the garbage collector, so get() may return null.
     */
    public final WeakReference<Bitmap> bitmapRef;
    public final int hash;
    public final Map<String, Object> extras;

    public CacheValue(int hash, WeakReference<Bitmap> bitmapRef, Map<String, Object> extras, int size) {
        this.hash = hash;
        this.bitmapRef = bitmapRef;
        this.extras = extras;
        this.size = size;
    }
}
