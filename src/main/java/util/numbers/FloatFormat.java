/*
 * Matches the strings Float.parseFloat accepts: control or space padding, a sign, NaN, Infinity,
 * or decimal and hex numbers with an optional f, F, d or D suffix.
 */
package util.numbers;

import kotlin.text.Regex;

/**
 * The strings Float.parseFloat accepts, as the grammar in the Javadoc of Double.valueOf gives them.
 */
public final class FloatFormat {
    private static final String DIGITS = "(\\p{Digit}+)", HEX = "(\\p{XDigit}+)", EXP = "[eE][+-]?" + DIGITS;

    /**
     * Hex forms need a p exponent, as in "0x1.8p1".
     */
    public static final Regex pattern = new Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|(((" + DIGITS + "(\\.)?(" + DIGITS + "?)(" + EXP + ")?)|"
            + "(\\.(" + DIGITS + ")(" + EXP + ")?)|((" + "(0[xX]" + HEX + "(\\.)?)|(0[xX]" + HEX + "?(\\.)" + HEX + "))[pP][+-]?" + DIGITS + "))"
            + "[fFdD]?))[\\x00-\\x20]*");
}
