/*
 * Callback taking a single int value.
 */
package ui.dialog;

public interface IntCallback {
    void onValue(int i);
}
