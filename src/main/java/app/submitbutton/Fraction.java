/*
 * Two constants, HALF and ONE, with ordinals 0 and 1.
 */
package app.submitbutton;

public enum Fraction {

    HALF,

    ONE;

    Fraction() {
    }
}
