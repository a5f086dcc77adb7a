/*
 * The two equality checks a list diff needs: same underlying item, and unchanged shown contents.
 */
package image.loader;

public interface DiffComparator {
    boolean areContentsSame(Object first, Object second);

    boolean areItemsSame(Object first, Object second);
}
