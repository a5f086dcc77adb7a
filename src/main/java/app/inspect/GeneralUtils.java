/*
 * Gathers stateless static helpers of three kinds: small arithmetic formulas, Android layout and
 * string building shortcuts, and lookups that turn small int codes into constant names. No method
 * keeps state, so calls can come in any order. The StringBuilder variants change the builder
 * passed in and return its whole contents, not just the appended part. Each name lookup returns
 * the literal text "null" rather than a null reference for any unlisted code, including 0 and
 * negatives.
 */
package app.inspect;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loader.data.ContentResponse;

import java.io.File;
import java.util.List;

public abstract class GeneralUtils {

    /**
     * Angle is in radians, as Math.sin expects, and the result stays within offset plus or minus
     * |scale|; for example, angle π/2, scale 3 and offset 1 give 4.
     */
    public static double sinScaleAndShift(double angle, double scale, double offset) {
        return Math.sin( angle) * scale + offset;
    }

    /**
     * Re-bases a value by subtracting offset, stretching by scale, then adding baseline; for
     * example, (10 - 2) * 3 + 1 = 25.
     */
    public static float scaleAndOffset(float value, float offset, float scale, float baseline) {
        return (value - offset) * scale + baseline;
    }

    /**
     * Integer division truncates before the modulus, so (17 / 5) % 3 + 1 = 3 % 3 + 1 = 1. A
     * negative number gives a remainder at or below zero, so the result can fall below base, and a
     * divisor or modulus of 0 throws ArithmeticException.
     */
    public static int modShift(int number, int divisor, int modulus, int base) {
        return (number / divisor) % modulus + base;
    }

    /**
     * The id is set on the view, but the returned params are not attached to anything; the caller
     * still has to apply them.
     */
    public static LinearLayout.LayoutParams setIdAndCreateLinearParams(TextView view, int id, int width, int height) {
        view.setId( id);
        return new LinearLayout.LayoutParams( width, height);
    }

    public static RelativeLayout.LayoutParams createRelativeParams(int width, int height, int rule, int anchor) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( width, height);
        params.addRule( rule, anchor);
        return params;
    }

    /**
     * An offset of 1 returns the last element and an offset of size() returns the first; 0, or
     * anything above size, indexes outside the list and throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int offset) {
        return list.get( list.size() - offset);
    }

    /**
     * The suffix text comes first and the number after it, so (5, "id") gives "id5".
     */
    public static String concatIntAndString(int number, String suffix) {
        return new StringBuilder(suffix).append( number).toString();
    }

    /**
     * Appends to the caller's builder, so repeated calls accumulate, and the returned string
     * includes whatever the builder held before.
     */
    public static String appendLongAndString(long timestamp, String text, StringBuilder builder) {
        builder.append( timestamp);
        builder.append( text);
        return builder.toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        // StringBuilder.append(Object) writes a null uri as the text "null" rather than throwing.
        return new StringBuilder(prefix).append( uri).toString();
    }

    public static String concatFilePath(String prefix, File file, String suffix) {
        return new StringBuilder(prefix).append( file).append( suffix).toString();
    }

    /**
     * Uses the runtime class's fully qualified name, so an Integer gives "java.lang.Integer"
     * followed by suffix; a null number throws NullPointerException.
     */
    public static String concatNumberClassName(String suffix, Number number) {
        return number.getClass().getName().concat( suffix);
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append( second).append( third).toString();
    }

    public static String appendIntString(StringBuilder builder, int number) {
        builder.append( Integer.toString( number));
        return builder.toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int number, char c) {
        builder.append( number);
        builder.append( c);
        return builder.toString();
    }

    public static String appendStringAndInt(StringBuilder builder, String prefix, int number) {
        // The number is written before the prefix, so (builder, "x", 7) adds "7x".
        builder.append( number);
        builder.append( prefix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append( first);
        builder.append( second);
        return builder.toString();
    }

    public static StringBuilder newBuilderIntStrings(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append( number).append( suffix);
    }

    public static StringBuilder newBuilderTwoStrings(String first, String second) {
        return new StringBuilder().append( first).append( second);
    }

    public static StringBuilder newBuilderThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append( second).append( third);
    }

    public static boolean hasMimeType(ContentResponse response, String mimeType) {
        // TextUtils.equals treats two null strings as equal, so a missing content type matches a
        // null mimeType.
        return TextUtils.equals( response.getContent().getType(), mimeType);
    }

    public static boolean fileExists(String path) {
        // Reports only existence, so it returns true for a directory as well as a file; a null
        // path throws NullPointerException in the File constructor.
        return new File( path).exists();
    }

    public static String jsonTokenName(int token) {
        // Codes start at 1, so code 1 is BEGIN_ARRAY and code 10 is END_DOCUMENT.
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    public static String diskCacheStrategyName(int type) {
        // Each nesting level rejects one code and falls further inward, so the innermost branch
        // returns "null" only for codes outside 1 to 5.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            return "null";
                        }
                        return "MEMORY_CACHE";
                    }
                    return "RESOURCE_DISK_CACHE";
                }
                return "DATA_DISK_CACHE";
            }
            return "REMOTE";
        }
        return "LOCAL";
    }

    public static String loadStageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    public static String queryOperatorName(int op) {
        // Codes 1 to 21 form one contiguous numbering that covers comparison, pattern, set, range,
        // logical and text operators.
        switch (op) {
            case 1:
                return "EQ";
            case 2:
                return "NE";
            case 3:
                return "GT";
            case 4:
                return "GE";
            case 5:
                return "LT";
            case 6:
                return "LE";
            case 7:
                return "LIKE";
            case 8:
                return "NOT_LIKE";
            case 9:
                return "RLIKE";
            case 10:
                return "NOT_RLIKE";
            case 11:
                return "IN";
            case 12:
                return "NOT_IN";
            case 13:
                return "BETWEEN";
            case 14:
                return "NOT_BETWEEN";
            case 15:
                return "AND";
            case 16:
                return "OR";
            case 17:
                return "REG_MATCH";
            case 18:
                return "STARTS_WITH";
            case 19:
                return "ENDS_WITH";
            case 20:
                return "CONTAINS";
            case 21:
                return "NOT_CONTAINS";
            default:
                return "null";
        }
    }
}
