/*
 * Pairs one strong cache with one weak cache, both fixed at construction and exposed as final
 * fields.
 */
package app.cache.memory;

import androidx.annotation.NonNull;

public final class MemoryCacheEntries {
    public final StrongCache strongCache;
    public final WeakCache weakCache;

    public MemoryCacheEntries(@NonNull StrongCache strongCache,@NonNull WeakCache weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }
}
