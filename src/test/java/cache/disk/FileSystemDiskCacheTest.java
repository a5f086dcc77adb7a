/*
 * Exercises the journal-based disk cache that FileSystemDiskCache builds over the real file system
 * in a temporary folder. Each entry holds two files, written through an EntryEditor and read back
 * from a snapshot's clean files. The one test covers storing, eviction by size, rewriting the
 * journal after many reads, and reopening from the journal.
 */
package cache.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import editor.EntryEditor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlinx.coroutines.Dispatchers;

import okio.FileSystem;
import okio.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemDiskCacheTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes both files of the entry before commit, so the entry becomes readable as a whole.
     */
    private static void put(JournalDiskCache cache, String key, String v0, String v1) throws Exception {
        EntryEditor editor = cache.edit(key);
        Files.write(new File(editor.file(0).toString()).toPath(), v0.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(editor.file(1).toString()).toPath(), v1.getBytes(StandardCharsets.UTF_8));
        editor.commit();
    }

    private static String read(DiskSnapshot snapshot, int index) throws Exception {
        return new String(Files.readAllBytes(new File(snapshot.entry.cleanFiles.get(index).toString()).toPath()), StandardCharsets.UTF_8);
    }

    private JournalDiskCache open(File dir, long maxSize) {
        return new FileSystemDiskCache(maxSize, Dispatchers.getUnconfined(), FileSystem.SYSTEM, Path.get(dir)).diskCache;
    }

    @Test
    public void storesTrimsAndRebuildsTheJournal() throws Exception {
        File dir = tmp.newFolder("cache");
        JournalDiskCache cache = open(dir, 10);
        put(cache, "a", "hello", "x");
        DiskSnapshot snapshot = cache.get("a");
        assertEquals("hello", read(snapshot, 0));
        assertEquals("x", read(snapshot, 1));
        assertNull("no edit while a snapshot is open", cache.edit("a"));
        snapshot.close();
        assertTrue(new File(dir, "a.0").isFile());
        assertFalse(new File(dir, "a.0.tmp").exists());

        // 6 + 8 bytes exceed the 10-byte limit: the least recently used entry goes.
        put(cache, "b", "12345678", "");
        assertNull(cache.get("a"));
        assertFalse(new File(dir, "a.0").exists());
        // Only b's 8 + 0 bytes remain counted.
        assertEquals(8, cache.size());

        // Each read is journalled; at 2000 operations the journal is rewritten from the entries.
        for (int i = 0; i < 2000; i++) {
            // Each snapshot is closed at once, since an open snapshot blocks edits of its entry.
            cache.get("b").close();
        }
        assertTrue(cache.operationCount < 2000);
        // The sixth journal line is b's CLEAN record listing its two file lengths, 8 and 0.
        assertEquals("CLEAN b 8 0", Files.readAllLines(new File(dir, "journal").toPath()).get(5));
        cache.close();

        // Reopening reads the journal back: b is restored and the evicted a stays gone.
        JournalDiskCache reopened = open(dir, 10);
        assertEquals("12345678", read(reopened.get("b"), 0));
        assertNull(reopened.get("a"));
    }
}
