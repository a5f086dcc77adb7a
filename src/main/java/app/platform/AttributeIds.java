/*
 * Holds one public array of nineteen consecutive attribute id values in ascending order.
 */
package app.platform;

public abstract class AttributeIds {

    public static final int[] attrIds = new int[]{
            2130970708, 2130970709, 2130970710, 2130970711, 2130970712,
            2130970713, 2130970714, 2130970715, 2130970716, 2130970717,
            2130970718, 2130970719, 2130970720, 2130970721, 2130970722,
            2130970723, 2130970724, 2130970725, 2130970726
    };
}
