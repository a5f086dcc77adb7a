/*
 * Defines getting bitmaps by size and config, giving them back, and trimming or resetting the
 * store.
 */
package bitmaps;

import android.graphics.Bitmap;

/**
 * Where decoded images get and give back their bitmaps.
 */
public interface BitmapStore {
    Bitmap obtainDefault(int width, int height);

    Bitmap obtain(int width, int height, Bitmap.Config config);

    void release(Bitmap bitmap);

    void trim(int level);

    void reset();
}
