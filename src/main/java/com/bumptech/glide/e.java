package com.bumptech.glide;

import app.model.Measurement;

import com.bratevik.overtime.objectbox.RemunerationEntity;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;

/**
 * The app's cached locales, quiet closing, and the income and hours of work records.
 */
public final class e {
    public static Locale a;
    public static Locale b_3;
    public static Locale c_3;
    public static Locale d_3;
    public static Locale e_3;
    public static Locale f;
    public static Locale g;

    private e() {
    }

    public static void b(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * One record's income: type 1 pays hours at the hourly wage plus overtime hours at the
     * overtime wage times the multiple when overTime is 1; types 2 and 3 pay hourSalary.
     */
    public static double d(RemunerationEntity entity) {
        if (entity.getType() == 1) {
            double income = c.b(0, entity.getHourSalary() * entity.getHourDuration());
            if (entity.getOverTime() == 1) {
                income = c.b(income, entity.getOverTimeDuration() * entity.getOverTimeSalary() * entity.getMultiples());
            }
            return income;
        }
        return entity.getHourSalary();
    }

    /** One record's income with the text that explains it. */
    public static Measurement e(RemunerationEntity entity) {
        Measurement measurement = new Measurement();
        measurement.weight = d(entity);
        if (entity.getType() == 1) {
            String label = entity.getHourSalary() + "元/时×" + entity.getHourDuration() + "小时";
            if (entity.getOverTime() == 1) {
                label += "+" + entity.getOverTimeSalary() + "元/时×" + entity.getOverTimeDuration() + "小时×" + entity.getMultiples() + "倍";
            }
            measurement.label = label;
        } else {
            measurement.label = "日薪" + entity.getHourSalary() + "元";
        }
        return measurement;
    }

    /** The income of all records. */
    public static double f(List<RemunerationEntity> entities) {
        double total = 0;
        for (RemunerationEntity entity : entities) {
            total = c.b(total, d(entity));
        }
        return total;
    }

    /** The hours of all records, normal and overtime. */
    public static double g(List<RemunerationEntity> entities) {
        double total = 0;
        for (RemunerationEntity entity : entities) {
            total = c.b(total, c.b(entity.getHourDuration(), entity.getOverTimeDuration()));
        }
        return total;
    }
}
