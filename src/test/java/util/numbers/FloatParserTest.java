/*
 * Checks that FloatParser.parseFloatSafe agrees with Kotlin's String.toFloatOrNull on valid,
 * padded, hexadecimal, special and malformed inputs. Each assertion is labelled with its input.
 */
package util.numbers;

import static org.junit.Assert.assertEquals;

import kotlin.text.StringsKt;

import org.junit.Test;

public class FloatParserTest {
    @Test
    public void parsesWhatKotlinToFloatOrNullParses() {
        for (String s : new String[]{"1.5", "-2e3", " 3f ", "0x1p3", ".5", "NaN", "-Infinity", "abc", "", "1.2.3", ".", "1e"}) {
            assertEquals(s, StringsKt.toFloatOrNull(s), FloatParser.parseFloatSafe(s));
        }
    }
}
