/*
 * Extracts the latitude of a Coordinates point, the slot that holds a month's income, as a double.
 */
package callback;

import java.util.function.ToDoubleFunction;

import app.model.Coordinates;

/** A month's income (latitude). */
public final class MonthlyIncomeMapper implements ToDoubleFunction<Coordinates> {
    @Override
    public double applyAsDouble(Coordinates month) {
        return month.latitude;
    }
}
