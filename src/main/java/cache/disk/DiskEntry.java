/*
 * Holds the per-key state of a JournalDiskCache: two value slots, each with a clean file and a
 * dirty ".tmp" file under cache.directory, plus their lengths, the readable and writable flags,
 * the current editor and the count of open snapshots. snapshot hands out a DiskSnapshot only for
 * an idle, readable entry whose clean files all exist, and raises snapshotCount for it.
 * DiskSnapshot.close lowers that count again.
 */
package cache.disk;

import java.io.IOException;
import java.util.ArrayList;

import editor.EntryEditor;

import okio.Path;

public final class DiskEntry {
    public final JournalDiskCache cache;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public EntryEditor currentEditor;
    public int snapshotCount;
    public boolean writable;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;

    /**
     * Paths are built by appending to one builder and resetting it to "key." after each slot. For
     * key "abc" this gives clean files "abc.0" and "abc.1" and dirty files "abc.0.tmp" and
     * "abc.1.tmp".
     */
    public DiskEntry(JournalDiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        StringBuilder keyBuilder = new StringBuilder(key).append('.');
        int keyLength = keyBuilder.length();
        for (int index = 0; index < 2; index++) {
            keyBuilder.append(index);
            this.cleanFiles.add(this.cache.directory.resolve(keyBuilder.toString()));
            keyBuilder.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(keyBuilder.toString()));
            keyBuilder.setLength(keyLength);
        }
    }

    /**
     * Returns null when the entry is not readable, has an editor, or has writable set. In each of
     * those cases no count is taken.
     */
    public final DiskSnapshot snapshot() throws IOException {
        if (!this.readable || this.currentEditor != null || this.writable) {
            return null;
        }
        ArrayList cleanFileList = this.cleanFiles;
        int index = 0;
        int size = cleanFileList.size();
        while (index < size) {
            Path cleanFile = (Path) cleanFileList.get(index);
            JournalDiskCache fsCache = this.cache;
            // If any clean file is gone, the entry is removed from the cache and null is returned.
            // An IOException from removeEntry is swallowed, so the caller gets null either way.
            if (!fsCache.fileSystem.exists(cleanFile)) {
                try {
                    // lets the checked IOException be caught below
                    if (false) {
                        throw (IOException) null;
                    }
                    fsCache.removeEntry(this);
                } catch (IOException ioException) {
                }
                return null;
            }
            index++;
        }
        // Each snapshot handed out must later be closed, or the count never returns to zero.
        this.snapshotCount++;
        return new DiskSnapshot(this.cache, this);
    }
}
