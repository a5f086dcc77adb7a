/*
 * Returns the string's Float value only when it matches FloatFormat.pattern and parses; otherwise
 * null.
 */
package util.numbers;

public abstract class FloatParser extends NumberParser {
  public static Float parseFloatSafe(String str) {

    Float f = null;
    try{
      boolean result = FloatFormat.pattern.matches(str);
      if (result) {
        f = Float.parseFloat(str);
      }
    } catch (NumberFormatException e) {

    }

    return f;

  }
}
