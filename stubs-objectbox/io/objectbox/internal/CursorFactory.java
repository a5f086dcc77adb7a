// Stands in for ObjectBox's native store on Arm, where no native library is served: makes an entity's cursor.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Builds the cursor for one entity type from the open transaction, the cursor handle and
 * boxStoreForEntities.
 */
public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities);
}
