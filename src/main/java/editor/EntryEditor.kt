/*
 * All work locks on the cache object, and done makes each editor single use: after commit or
 * abort, both file and a second completion throw IllegalStateException.
 */
package editor

import cache.disk.DiskEntry
import cache.disk.DiskSnapshot
import cache.disk.JournalDiskCache
import okio.Path

/**
 * One edit of a cache entry: write the dirty files, then commit to publish them or abort.
 */
class EntryEditor(private val cache: JournalDiskCache, @JvmField val entry: DiskEntry) {
    private var done = false

    /** The dirty file to write value [index] (0 or 1) to; it is created empty. */
    fun file(index: Int): Path = synchronized(cache) {
        check(!done) { "editor is closed" }
        val file = entry.dirtyFiles[index] as Path
        cache.fileSystem.createDirectories(cache.directory)
        // Writing an empty file makes sure the path exists before the caller opens it.
        if (!cache.fileSystem.exists(file)) cache.fileSystem.write(file) {}
        file
    }

    fun commit() = complete(true)

    /** Commits and opens a snapshot of the new values in one step. */
    fun commitAndGet(): DiskSnapshot? = synchronized(cache) {
        commit()
        // The lock is held across both commit and lookup, so no other locked cache call can run
        // between them.
        cache[entry.key]
    }

    fun abort() = complete(false)

    private fun complete(success: Boolean) = synchronized(cache) {
        check(!done) { "editor is closed" }
        // An editor that is no longer current on its entry completes nothing but is still marked
        // done.
        if (entry.currentEditor == this) cache.completeEdit(this, success)
        done = true
    }
}
