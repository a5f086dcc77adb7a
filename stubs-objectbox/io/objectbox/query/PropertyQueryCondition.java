// Stands in for ObjectBox's native store on Arm, where no native library is served: a condition on one property.
package io.objectbox.query;

/**
 * Marks a QueryCondition built on one property and adds no methods of its own.
 */
public interface PropertyQueryCondition<T> extends QueryCondition<T> {
}
