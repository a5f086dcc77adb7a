/*
 * Adapts the wheel picker's item-selected callback to a two-argument one, dropping the position.
 */
package app.platform;

import com.aigestudio.wheelpicker.WheelPicker;

public interface OnWheelValueChangedListener extends WheelPicker.OnItemSelectedListener {
    void onValueChanged(WheelPicker picker, Object value);

    @Override
    default void onItemSelected(WheelPicker picker, Object data, int position) {
        onValueChanged(picker, data);
    }
}
