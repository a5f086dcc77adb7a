/*
 * Holds the pre-selection hook in one untyped, mutable public field.
 */
package callback;

/**
 * Asked before a view is selected: onSelecting takes the view, its index and two flags and returns
 * true to refuse the selection.
 */
public final class SelectorCallback {
    public Object onSelecting;
}
