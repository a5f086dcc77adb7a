/*
 * Two-step callback around decoding: prepare comes first, and onDecoded receives the bitmap
 * together with its store.
 */
package media;

import android.graphics.Bitmap;

import bitmaps.BitmapStore;

/**
 * Told before an image's bounds are read and after it has been decoded.
 */
public interface DecodeListener {
    void prepare();

    void onDecoded(BitmapStore store, Bitmap bitmap);
}
