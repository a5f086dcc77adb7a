/*
 * Implementers release their own resources when recycle is called.
 */
package app.recycle;

/**
 * Something whose resources can be given back once nobody uses it.
 */
public interface Recyclable {
    void recycle();
}
