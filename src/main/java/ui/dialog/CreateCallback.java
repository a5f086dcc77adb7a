/*
 * Callback with a single onCreate method, taking no arguments.
 */
package ui.dialog;

public interface CreateCallback {

    void onCreate();
}
