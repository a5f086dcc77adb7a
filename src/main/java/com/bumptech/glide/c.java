package com.bumptech.glide;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's exact decimal arithmetic and its language check.
 */
public final class c {
    private c() {
    }

    /** a + b without binary rounding errors. */
    public static double b(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a / b, rounded half up to two decimal places. */
    public static double e(double a, double b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Whether the app follows the system language; it has no language setting of its own. */
    public static boolean g(Context context) {
        return true;
    }
}
