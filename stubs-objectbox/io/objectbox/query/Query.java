// Stands in for ObjectBox's native store on Arm, where no native library is served: a built query.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.List;

/**
 * Pairs a box with one condition, and each find() call hands that condition to the box, which does
 * the matching.
 */
public class Query<T> {
    private final Box<T> box;
    private final QueryCondition<T> condition;

    /**
     * Package-private, so code outside this package gets a Query through QueryBuilder.build().
     */
    Query(Box<T> box, QueryCondition<T> condition) {
        this.box = box;
        this.condition = condition;
    }

    /** The matching objects in id order. */
    public List<T> find() {
        return box.find(condition);
    }
}
