package app.platform;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * The value arrives as Object, so receivers must cast it to the picker's item type.
 */
public interface OnWheelValueChangedListener {
    void onValueChanged(WheelPicker picker, Object value);
}
