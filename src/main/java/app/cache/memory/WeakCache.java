/*
 * Bitmap cache contract whose set also takes a size, with lookup by Coil key and trimming by
 * level.
 */
package app.cache.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface WeakCache{

    void set(MemoryCache.Key key,Bitmap bitmap,Map<String,Object> extras,int size);
    MemoryCache.Value get(MemoryCache.Key key);
    void trimMemory(int level);
}
