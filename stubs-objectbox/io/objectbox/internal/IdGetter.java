// Stands in for ObjectBox's native store on Arm, where no native library is served: reads an entity's id.
package io.objectbox.internal;

/**
 * Reads the long id from an object of one entity type.
 */
public interface IdGetter<T> {
    long getId(T object);
}
