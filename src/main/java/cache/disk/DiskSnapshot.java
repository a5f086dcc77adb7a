/*
 * A read handle made by DiskEntry.snapshot, which keeps its entry's snapshotCount raised until
 * close is called.
 */
package cache.disk;

import java.io.Closeable;

public final class DiskSnapshot implements Closeable {
    public final JournalDiskCache cache;
    public final DiskEntry entry;
    public boolean closed;

    public DiskSnapshot(JournalDiskCache cache, DiskEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // The closed flag makes repeated closes do nothing. Under the cache lock the count is
        // lowered, and an entry with writable set is removed only once its last snapshot closes.
        if (!this.closed) {
            this.closed = true;
            JournalDiskCache fsCache = this.cache;
            synchronized (fsCache) {
                DiskEntry diskEntry = this.entry;
                if (--diskEntry.snapshotCount == 0 && diskEntry.writable) {
                    fsCache.removeEntry(diskEntry);
                }
            }
        }
    }
}
