/*
 * Writes go through edit, which returns an EntryEditor, and then completeEdit. Reads go through
 * get, which returns a DiskSnapshot, and deletes go through remove. Each calls prepare, which
 * opens the cache lazily through initialize. All public operations synchronize on the cache, and
 * the in-memory map mirrors the journal. size always equals the sum of the clean files' lengths.
 * An entry held by an editor or an open snapshot cannot be deleted at once. It is flagged writable
 * instead, and completeEdit deletes it when its edit ends. Cleanup runs as a TrimTask coroutine on
 * the given dispatcher.
 */
package cache.disk

import editor.EntryEditor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okio.BufferedSink
import okio.FileSystem
import okio.Path
import okio.buffer
import java.io.Closeable
import java.io.IOException

/**
 * LRU cache of two files per key in [directory]. A journal records each edit ("DIRTY key"),
 * publish ("CLEAN key len0 len1"), removal ("REMOVE key") and read ("READ key"); it is rewritten
 * once 2000 operations have piled up, and entries are dropped oldest first above [maxSize] bytes.
 */
class JournalDiskCache(
    private val maxSize: Long,
    dispatcher: CoroutineDispatcher,
    @JvmField val fileSystem: FileSystem,
    @JvmField val directory: Path,
) : Closeable {
    private val journalFile = directory / JOURNAL
    private val journalFileTmp = directory / "$JOURNAL.tmp"
    /**
     * Access order: every get or put moves a key to the end, so iteration starts with the least
     * recently used entry. trimToSize relies on this to evict oldest first.
     */
    private val lruEntries = LinkedHashMap<String, DiskEntry>(0, 0.75f, true)
    /**
     * Under a SupervisorJob, one failed cleanup does not cancel the scope, so later cleanups can
     * still run.
     */
    private val cleanupScope = CoroutineScope(SupervisorJob() + dispatcher)
    private var size = 0L
    /**
     * The number of journal lines beyond one per live entry, that is, redundant operations. It is
     * reset to 0 by rebuildJournal.
     */
    @JvmField var operationCount = 0
    @JvmField var journalWriter: BufferedSink? = null
    @JvmField var initialized = false
    @JvmField var closed = false
    /**
     * While either flag is set, edit refuses new edits and launches cleanup instead.
     */
    @JvmField var trimFailed = false
    @JvmField var rebuildFailed = false

    @Synchronized
    fun initialize() {
        // initialize runs only once; prepare and size call it on every operation.
        if (initialized) return
        fileSystem.createDirectories(directory)
        if (fileSystem.exists(journalFile)) {
            try {
                readJournal()
                initialized = true
                return
            } catch (_: IOException) {
                // An unreadable journal leaves nothing to trust: start over empty.
            }
            // A journal that fails to read leaves nothing trustworthy, so the map, the size and
            // every file in the directory are discarded.
            lruEntries.clear()
            size = 0
            fileSystem.deleteRecursively(directory)
            fileSystem.createDirectories(directory)
        }
        // Runs when there was no journal or after the wipe, writing a header-only journal.
        rebuildJournal()
        initialized = true
    }

    private fun readJournal() {
        var lines = 0
        fileSystem.read(journalFile) {
            // The header must be exactly five lines: the magic, "1", "1", "2" and an empty line. A
            // missing line makes readUtf8LineStrict throw, which fails the whole read.
            val header = List(5) { readUtf8LineStrict() }
            if (header != listOf(MAGIC, "1", "1", "2", "")) throw IOException("unexpected journal header: $header")
            while (true) {
                val line = readUtf8Line() ?: break
                val parts = line.split(' ')
                // A line without a key is rejected as corrupt.
                val key = parts.getOrNull(1) ?: throw IOException("unexpected journal line: $line")
                lines++
                if (parts[0] == REMOVE && parts.size == 2) {
                    lruEntries.remove(key)
                    continue
                }
                // For an existing key, getOrPut also moves the entry to most recent, so READ lines
                // rebuild the LRU order.
                val entry = lruEntries.getOrPut(key) { DiskEntry(this@JournalDiskCache, key) }
                when {
                    parts[0] == CLEAN && parts.size == 4 -> {
                        entry.readable = true
                        entry.currentEditor = null
                        entry.lengths[0] = parts[2].toLong()
                        entry.lengths[1] = parts[3].toLong()
                    }
                    // A DIRTY line marks an edit in progress. If no CLEAN line follows, the sweep
                    // below deletes the entry.
                    parts[0] == DIRTY && parts.size == 2 -> entry.currentEditor = EntryEditor(this@JournalDiskCache, entry)
                    parts[0] == READ && parts.size == 2 -> Unit
                    else -> throw IOException("unexpected journal line: $line")
                }
            }
        }
        // For example, 10 lines for 4 surviving entries count as 6 redundant operations.
        operationCount = lines - lruEntries.size
        // A temp journal left by an interrupted rebuild is deleted.
        fileSystem.delete(journalFileTmp)
        // Entries whose edit never finished are dropped with their files.
        val iterator = lruEntries.values.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.currentEditor == null) {
                size += entry.lengths[0] + entry.lengths[1]
            } else {
                entry.currentEditor = null
                for (i in 0 until 2) {
                    fileSystem.delete(entry.cleanFiles[i] as Path)
                    fileSystem.delete(entry.dirtyFiles[i] as Path)
                }
                iterator.remove()
            }
        }
        // New operations are appended after the lines just read.
        journalWriter = fileSystem.appendingSink(journalFile).buffer()
    }

    /** Writes a journal of the current entries only, then swaps it in for the old one. */
    @Synchronized
    fun rebuildJournal() {
        // The old writer is closed before its file is replaced.
        journalWriter?.close()
        fileSystem.write(journalFileTmp) {
            writeUtf8("$MAGIC\n1\n1\n2\n\n")
            for (entry in lruEntries.values) {
                // An entry still being edited is written as DIRTY, so a restart discards its
                // half-written files.
                if (entry.currentEditor != null) {
                    writeUtf8("$DIRTY ${entry.key}\n")
                } else {
                    writeUtf8("$CLEAN ${entry.key} ${entry.lengths[0]} ${entry.lengths[1]}\n")
                }
            }
        }
        // The atomic move leaves either the old journal or the complete new one on disk, never a
        // partial file.
        fileSystem.atomicMove(journalFileTmp, journalFile)
        journalWriter = fileSystem.appendingSink(journalFile).buffer()
        operationCount = 0
        rebuildFailed = false
    }

    /** A snapshot of the entry's two clean files, or null when there is none to read. */
    @Synchronized
    operator fun get(key: String): DiskSnapshot? {
        prepare(key)
        // No entry, or no snapshot from it, returns null without writing a READ line.
        val snapshot = lruEntries[key]?.snapshot() ?: return null
        journal(READ, key)
        return snapshot
    }

    /** An editor for the entry, or null while another edit or an open snapshot holds it. */
    @Synchronized
    fun edit(key: String): EntryEditor? {
        prepare(key)
        var entry = lruEntries[key]
        // A key can have only one editor, and no editor while snapshots of it are open.
        if (entry?.currentEditor != null || (entry != null && entry.snapshotCount != 0)) return null
        if (trimFailed || rebuildFailed) {
            launchCleanup()
            return null
        }
        // DIRTY is flushed before the editor is handed out, so a crash mid-edit is seen on the
        // next read of the journal.
        journalWriter!!.writeUtf8("$DIRTY $key\n").flush()
        if (entry == null) {
            entry = DiskEntry(this, key)
            lruEntries[key] = entry
        }
        val editor = EntryEditor(this, entry)
        entry.currentEditor = editor
        return editor
    }

    /** Publishes the dirty files of a committed edit as the clean ones, or drops them. */
    @Synchronized
    fun completeEdit(editor: EntryEditor, success: Boolean) {
        val entry = editor.entry
        // Only the entry's current editor may complete it.
        check(entry.currentEditor == editor)
        for (i in 0 until 2) {
            val dirty = entry.dirtyFiles[i] as Path
            val clean = entry.cleanFiles[i] as Path
            // If writable is set, the entry was flagged for removal during the edit, so its new
            // files are discarded. If neither a dirty nor a clean file exists, an empty clean file
            // is created so both slots exist.
            if (success && !entry.writable) {
                if (fileSystem.exists(dirty)) fileSystem.atomicMove(dirty, clean) else if (!fileSystem.exists(clean)) fileSystem.write(clean) {}
                val length = fileSystem.metadata(clean).size ?: 0
                // size changes by the difference in length. For example, a file going from 100 to
                // 250 bytes adds 150.
                size += length - entry.lengths[i]
                entry.lengths[i] = length
            } else {
                fileSystem.delete(dirty)
            }
        }
        entry.currentEditor = null
        if (entry.writable) {
            // The flagged entry is removed now that its editor has let go.
            removeEntry(entry)
            return
        }
        // A failed edit of an entry that was already readable keeps the old clean files and
        // journals them as CLEAN again. A failed first write removes the key.
        if (success || entry.readable) {
            entry.readable = true
            journal(CLEAN, "${entry.key} ${entry.lengths[0]} ${entry.lengths[1]}")
        } else {
            lruEntries.remove(entry.key)
            journal(REMOVE, entry.key)
        }
        journalWriter!!.flush()
        // Going over maxSize starts trimming in the background rather than on the caller's thread.
        if (size > maxSize) launchCleanup()
    }

    @Synchronized
    fun remove(key: String): Boolean {
        prepare(key)
        val entry = lruEntries[key] ?: return false
        removeEntry(entry)
        // trimFailed is cleared only once the size is back within maxSize.
        if (size <= maxSize) trimFailed = false
        return true
    }

    /** Deletes the entry's files; while a snapshot or editor holds it, it is only flagged. */
    @Synchronized
    fun removeEntry(entry: DiskEntry): Boolean {
        // With snapshots open, a DIRTY line is written, so a restart drops the entry even if it is
        // never deleted here.
        if (entry.snapshotCount > 0) journalWriter?.writeUtf8("$DIRTY ${entry.key}\n")?.flush()
        if (entry.snapshotCount > 0 || entry.currentEditor != null) {
            // Only flagged here; completeEdit removes an entry flagged this way once its editor
            // finishes.
            entry.writable = true
            return true
        }
        for (i in 0 until 2) {
            fileSystem.delete(entry.cleanFiles[i] as Path)
            size -= entry.lengths[i]
            entry.lengths[i] = 0
        }
        lruEntries.remove(entry.key)
        journal(REMOVE, entry.key)
        return true
    }

    @Synchronized
    fun trimToSize() {
        while (size > maxSize) {
            // Flagged entries are skipped. If only flagged entries remain, trimming stops with
            // size still over maxSize.
            val oldest = lruEntries.values.firstOrNull { !it.writable } ?: return
            removeEntry(oldest)
        }
        trimFailed = false
    }

    @Synchronized
    fun size(): Long {
        // Initializing first makes the result match the journal even before any other call.
        initialize()
        return size
    }

    @Synchronized
    override fun close() {
        if (initialized && !closed) {
            // The entries are copied to an array because aborting an edit can remove entries from
            // the map.
            for (entry in lruEntries.values.toTypedArray()) entry.currentEditor?.let { completeEdit(it, false) }
            // Trimming runs before the writer closes, so REMOVE lines can still be journaled.
            trimToSize()
            cleanupScope.cancel()
            journalWriter?.close()
            journalWriter = null
        }
        // closed is set even if the cache was never initialized, so every later operation fails
        // prepare's check.
        closed = true
    }

    private fun prepare(key: String) {
        // Checks run in order: a closed cache fails first, then an invalid key, and only then is
        // the cache initialized.
        check(!closed) { "cache is closed" }
        require(KEY_PATTERN.matches(key)) { "keys must match regex [a-z0-9_-]{1,120}: \"$key\"" }
        initialize()
    }

    private fun journal(command: String, rest: String) {
        // Every journaled operation counts toward the cleanup threshold of 2000.
        operationCount++
        journalWriter?.writeUtf8("$command $rest\n")
        if (operationCount >= 2000) launchCleanup()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchCleanup() {
        cleanupScope.launch(block = TrimTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        const val JOURNAL = "journal"
        private const val MAGIC = "libcore.io.DiskLruCache"
        private const val CLEAN = "CLEAN"
        private const val DIRTY = "DIRTY"
        private const val REMOVE = "REMOVE"
        private const val READ = "READ"
        /**
         * Keys are 1 to 120 characters from lowercase letters, digits, "_" and "-". For example,
         * "img_01" passes and "Img" fails.
         */
        @JvmField val KEY_PATTERN = Regex("[a-z0-9_-]{1,120}")
    }
}
