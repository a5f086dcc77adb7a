/*
 * Wraps single PropertyMapper calls used by view inspection companions. Each call registers one
 * named attribute with its attribute id and returns the property id the mapper assigns. Plain int
 * attributes go through mapInt, tint colors and modes go through mapObject, and autoSizeTextType
 * goes through mapIntEnum with a function that names each value. Companions keep the returned ids
 * to read values later; reading before mapping is the case UninitializedPropertyMapException
 * reports. Two unrelated helpers set gradient colors and status bar contrast.
 */
package app.inspect;

import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class ViewInspectionHelper {

    public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeStepGranularity", id);
    }

    public static int mapButtonTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("buttonTint", id);
    }

    public static int mapButtonTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("buttonTintMode", id);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("checkMarkTint", id);
    }

    public static int mapBackgroundTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("backgroundTint", id);
    }

    /**
     * The IntFunction turns each stored int value into the name the inspector shows for it.
     */
    public static int mapAutoSizeTextType(PropertyMapper mapper, int id,
                                          IntFunction intFunction) {
        return mapper.mapIntEnum("autoSizeTextType", id, intFunction);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void setGradientColors(GradientDrawable drawable, int[] colors) {
        // Passing null offsets spreads the colors evenly along the gradient.
        drawable.setColors( colors, null);
    }

    public static void disableStatusBarContrast(Window window) {
        // Turns off the contrast scrim the system would otherwise add behind the status bar of
        // this window.
        window.setStatusBarContrastEnforced( false);
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("backgroundTintMode", id);
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("checkMarkTintMode", id);
    }

    public static int mapTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("tint", id);
    }

    public static int mapDrawableTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("drawableTint", id);
    }

    public static int mapDrawableTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("drawableTintMode", id);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeMaxTextSize", id);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeMinTextSize", id);
    }
}
