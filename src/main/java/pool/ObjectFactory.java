/*
 * Supplier that a pool calls whenever it needs an object.
 */
package pool;

/**
 * Creates the objects of a pool.
 */
public interface ObjectFactory {
    Object create();
}
