/*
 * Factory holding a file system and a JournalDiskCache built from the same size limit, dispatcher,
 * file system and directory.
 */
package cache.disk;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

public final class FileSystemDiskCache implements CacheFactory {
    public final FileSystem fileSystem;
    public final JournalDiskCache diskCache;

    public FileSystemDiskCache(long maxSize, CoroutineDispatcher dispatcher, FileSystem fileSystem, Path directory) {
        this.fileSystem = fileSystem;
        this.diskCache = new JournalDiskCache(maxSize, dispatcher, fileSystem, directory);
    }
}
