/*
 * A plain mutable holder whose two public fields start unset.
 */
package common;

/**
 * A toast's text and length: type 1 is long.
 */
public final class MessageInfo {
    public CharSequence text;
    public int type;
}
