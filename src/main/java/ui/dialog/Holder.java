package ui.dialog;

/**
 * Marks a holder of a reference.
 */
public interface Holder {
}
