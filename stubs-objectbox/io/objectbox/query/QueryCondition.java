// Stands in for ObjectBox's native store on Arm, where no native library is served: a condition, tested on a stored
// object's values by property id.
package io.objectbox.query;

import java.util.Map;

/**
 * Tests one stored object through its values keyed by property id, returning true when it matches.
 */
public interface QueryCondition<T> {
    boolean matches(Map<Integer, Object> values);
}
