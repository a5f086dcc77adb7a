/*
 * Bitmap cache contract that stores a bitmap with extras under a Coil key, looks it up and trims
 * by level.
 */
package app.cache.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface StrongCache {

    void set(MemoryCache.Key key, Bitmap bitmap, Map<String, Object> extras);
    MemoryCache.Value get(MemoryCache.Key key);
    void trimMemory(int level);
}
