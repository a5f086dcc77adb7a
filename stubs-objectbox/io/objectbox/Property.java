// Stands in for ObjectBox's native store on Arm, where no native library is served: one property of an entity.
package io.objectbox;

import io.objectbox.query.PropertyQueryCondition;

/**
 * Holds one entity property's fixed metadata and builds conditions on it. A condition looks up
 * this property's value in a stored object's value map, keyed by this property's id.
 */
public class Property<ENTITY> {
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        // The short form marks the property as not the id and reuses name as dbName.
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }

    /** Values from lower to upper, both included. */
    public PropertyQueryCondition<ENTITY> between(int lower, int upper) {
        return values -> {
            Object value = values.get(id);
            // Compares the value's longValue(), so a Double of 3.7 becomes 3 and matches
            // between(1, 3). A missing key or a non-number value never matches, and lower greater
            // than upper matches nothing.
            return value instanceof Number && ((Number) value).longValue() >= lower && ((Number) value).longValue() <= upper;
        };
    }
}
