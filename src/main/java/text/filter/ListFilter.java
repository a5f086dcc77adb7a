/*
 * Base type for filters that take a keyword and a list and return a list.
 */
package text.filter;

import java.util.List;

public abstract class ListFilter {
    public abstract List filter(String keyword, List array);
}
