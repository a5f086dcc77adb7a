/*
 * A Runnable that, when run, passes its stored list of Coordinates points, one bar per month, to
 * the year statistics fragment's bar adapter. This lets the list be built first and applied later.
 */
package callback;

import com.bratevik.overtime.ui.fragment.StatisticsYearFragment;

import java.util.ArrayList;

import app.model.Coordinates;

/** Hands the year's month bars to the bar list. */
public final class YearChartUpdater implements Runnable {
    public final StatisticsYearFragment fragment;
    public final ArrayList<Coordinates> bars;

    public YearChartUpdater(StatisticsYearFragment fragment, ArrayList<Coordinates> bars) {
        this.fragment = fragment;
        this.bars = bars;
    }

    @Override
    public void run() {
        fragment.barAdapter.updateItems(bars);
    }
}
