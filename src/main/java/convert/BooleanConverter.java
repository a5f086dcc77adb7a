/*
 * Non-null values go through toString, and only true in any letter case gives TRUE.
 */
package convert;

/** An event parameter as a Boolean, or null when it is absent. */
public final class BooleanConverter {
    private BooleanConverter() {
    }

    public static Boolean toBoolean(Object value) {
        return value == null ? null : Boolean.valueOf(value.toString());
    }
}
