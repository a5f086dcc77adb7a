package com.bratevik.overtime.ui;

import static org.junit.Assert.assertEquals;

import image.loader.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordWorkTest {

    @Test
    public void hoursCrossMidnightAndSubtractOnlyTheBreakInsideTheShift() {
        assertEquals(8.0, AppHelper.computeHours("22:00", "06:00", "", ""), 0);
        assertEquals(7.0, AppHelper.computeHours("22:00", "06:00", "02:00", "03:00"), 0);
        assertEquals(7.0, AppHelper.computeHours("22:00", "06:00", "23:30", "00:30"), 0);
        assertEquals(8.5, AppHelper.computeHours("09:00", "18:00", "08:00", "09:30"), 0);
        assertEquals(1.67, AppHelper.computeHours("09:00", "10:40", "12:00", "13:00"), 0);
    }
}
