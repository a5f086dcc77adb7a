// Stands in for ObjectBox's native store on Arm, where no native library is served: the objects of one entity.
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;

import java.util.List;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    /** Writes the object through its generated cursor; a new object gets the next id, set on it. */
    public long put(T entity) {
        // The store's monitor is the same one its synchronized methods use. Holding it keeps
        // handle numbers unique and makes the cursor's write and the file save one step.
        synchronized (store) {
            Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(store), store.nextHandle++, store);
            try {
                return cursor.put(entity);
            } finally {
                // Closing in finally removes the cursor from Cursor's table of open handles even
                // when put throws.
                cursor.close();
            }
        }
    }

    @SafeVarargs
    public final void put(T... entities) {
        // Each entity is written and saved on its own, so a failure partway leaves the earlier
        // ones stored.
        for (T entity : entities) {
            put(entity);
        }
    }

    public T get(long id) {
        // Builds every stored object's values and compares its id entry as a Long. Ids are unique
        // keys, so at most one matches, and none gives null.
        List<T> found = store.read(info, values -> values.get(info.getIdProperty().id).equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    public List<T> getAll() {
        return store.read(info, values -> true);
    }

    public long count() {
        // Counting builds every entity through reflection, as getAll does.
        return getAll().size();
    }

    public boolean remove(long id) {
        // An id of 0 removes every object of the entity, as removeAll does.
        return store.remove(info, id);
    }

    public void removeAll() {
        store.remove(info, 0);
    }

    public QueryBuilder<T> query(QueryCondition<T> condition) {
        return new QueryBuilder<>(this, condition);
    }

    public List<T> find(QueryCondition<T> condition) {
        return store.read(info, condition);
    }
}
