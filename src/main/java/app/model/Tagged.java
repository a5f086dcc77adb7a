/*
 * Mutable record of an integer code, a name and an untyped payload.
 */
package app.model;

public final class Tagged {

    public int code;
    public String name;
    public Object payload;
}
