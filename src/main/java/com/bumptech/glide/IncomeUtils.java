/*
 * Turns work records into money and hours. income picks the formula by record type,
 * incomeWithLabel pairs that amount with a text of the calculation, and the two totals fold the
 * records through AppUtils.add. Nothing here assigns the public static locale fields.
 */
package com.bumptech.glide;

import app.model.Measurement;

import com.bratevik.overtime.objectbox.RemunerationEntity;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;

/**
 * The app's cached locales, quiet closing, and the income and hours of work records.
 */
public final class IncomeUtils {
    public static Locale english;
    public static Locale french;
    public static Locale german;
    public static Locale italian;
    public static Locale afrikaans;
    public static Locale arabic;
    public static Locale portuguese;

    private IncomeUtils() {
    }

    /**
     * Null is ignored and any exception from close is swallowed, so this can sit in a finally
     * block without hiding an earlier error.
     */
    public static void closeQuietly(Closeable closeable) {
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
    public static double income(RemunerationEntity entity) {
        if (entity.getType() == 1) {
            // The products are plain double multiplications; only the sums go through
            // AppUtils.add. For example 20 per hour for 8 hours, plus 30 per hour overtime for 2
            // hours at multiple 1.5, gives 160 + 90 = 250.
            double income = AppUtils.add(0, entity.getHourSalary() * entity.getHourDuration());
            if (entity.getOverTime() == 1) {
                income = AppUtils.add(income, entity.getOverTimeDuration() * entity.getOverTimeSalary() * entity.getMultiples());
            }
            return income;
        }
        // Any type other than 1, not only 2 and 3, returns hourSalary as it is.
        return entity.getHourSalary();
    }

    /** One record's income with the text that explains it. */
    public static Measurement incomeWithLabel(RemunerationEntity entity) {
        Measurement measurement = new Measurement();
        measurement.weight = income(entity);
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
    public static double totalIncome(List<RemunerationEntity> entities) {
        // An empty list gives 0.
        double total = 0;
        for (RemunerationEntity entity : entities) {
            total = AppUtils.add(total, income(entity));
        }
        return total;
    }

    /** The hours of all records, normal and overtime. */
    public static double totalHours(List<RemunerationEntity> entities) {
        double total = 0;
        for (RemunerationEntity entity : entities) {
            // Overtime hours are counted whatever value the overTime flag holds.
            total = AppUtils.add(total, AppUtils.add(entity.getHourDuration(), entity.getOverTimeDuration()));
        }
        return total;
    }
}
