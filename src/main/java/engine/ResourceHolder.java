/*
 * One accessor; callers cast the returned Object to the resource type they expect.
 */
package engine;

/**
 * Holds a decoded resource.
 */
public interface ResourceHolder {
    Object get();
}
