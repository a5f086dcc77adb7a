/*
 * Copies a wheel's newly selected value into TimeSelectorDialog: type 0 sets hours and any other
 * type sets minutes. The value is cast to String, which matches the string lists the dialog loads
 * into both wheels.
 */
package app.dialog;

import com.aigestudio.wheelpicker.WheelPicker;

import app.platform.OnWheelValueChangedListener;

public final class WheelSelectListener implements OnWheelValueChangedListener {

    public final TimeSelectorDialog owner;
    public final int type;

    public WheelSelectListener(TimeSelectorDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(WheelPicker picker, Object value) {
        switch (this.type) {
            case 0:
                this.owner.hours = (String) value;
                return;
            default:
                this.owner.minutes = (String) value;
                return;
        }
    }
}
