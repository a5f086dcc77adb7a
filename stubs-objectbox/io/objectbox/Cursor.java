// Stands in for ObjectBox's native store on Arm, where no native library is served: the base of the generated
// cursors, whose collect calls gather one object's values by property id (id 0: not written).
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Cursor<T> {
    /**
     * Bit flags for collect: FIRST starts a new object and COMPLETE stores it. Together, as 3,
     * they do both in one call.
     */
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;
    /**
     * Static and concurrent because collect is static and finds its cursor by handle alone.
     * Entries live from construction until close.
     */
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    /**
     * The handle this cursor is registered under in OPEN. Box.put gives each cursor a fresh one.
     */
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    /**
     * The object being gathered across collect calls. It is null between objects.
     */
    private HashMap<Integer, Object> values;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        // Registration lets the static collect calls, which receive only the handle, reach this
        // cursor's values and store.
        OPEN.put(cursor, this);
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    void close() {
        OPEN.remove(cursor);
    }

    /** Adds the (property id, value) pairs to the open object; on COMPLETE stores it and returns its id. */
    private static long collect(long cursor, long keyIfComplete, int flags, Object... pairs) {
        // A handle that is not open gives null here, and the next line then throws
        // NullPointerException.
        Cursor<?> c = OPEN.get(cursor);
        // A new map starts on FIRST or when none is pending, so a call after a completed object
        // never adds to the stored one.
        if ((flags & PUT_FLAG_FIRST) != 0 || c.values == null) {
            c.values = new HashMap<>();
        }
        for (int i = 0; i < pairs.length; i += 2) {
            if ((Integer) pairs[i] != 0) {
                // Primitive arguments arrive boxed, so a long becomes a Long. A repeated property
                // id keeps the later value.
                c.values.put((Integer) pairs[i], pairs[i + 1]);
            }
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            // 0 means the object is still open and later collect calls add to it.
            return 0;
        }
        HashMap<Integer, Object> object = c.values;
        // values is cleared before the write, so the cursor no longer reaches the stored map.
        // Example: flags 3 with key 0 and pairs (1, "a", 0, null) store {1: "a"} plus the id
        // entry, and return the new id.
        c.values = null;
        return c.tx.store.write(c.entityInfo, keyIfComplete, object);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBA1, byte[] valueBA1, int idLong1, long valueLong1, int idLong2, long valueLong2,
            int idLong3, long valueLong3, int idInt1, int valueInt1, int idInt2, int valueInt2,
            int idInt3, int valueInt3, int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        // Passes its id/value pairs on in parameter order. The other collect variants do the same
        // for their own mix of types.
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idInt1, valueInt1,
                idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idStr4, valueStr4);
    }

    protected static long collect002033(long cursor, long keyIfComplete, int flags, int idLong1, long valueLong1,
            int idLong2, long valueLong2, int idFloat1, float valueFloat1, int idFloat2, float valueFloat2,
            int idFloat3, float valueFloat3, int idDouble1, double valueDouble1, int idDouble2, double valueDouble2,
            int idDouble3, double valueDouble3) {
        return collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2, idFloat1, valueFloat1,
                idFloat2, valueFloat2, idFloat3, valueFloat3, idDouble1, valueDouble1, idDouble2, valueDouble2,
                idDouble3, valueDouble3);
    }
}
