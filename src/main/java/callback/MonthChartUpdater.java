/*
 * A Runnable that, when run, passes its stored per-day bar values to the month statistics
 * fragment's bar adapter. This lets the values be computed first and applied later.
 */
package callback;

import com.bratevik.overtime.ui.fragment.StatisticsMonthFragment;

import java.util.ArrayList;

/** Hands the month's day bars to the bar list. */
public final class MonthChartUpdater implements Runnable {
    public final StatisticsMonthFragment fragment;
    public final ArrayList<Float> bars;

    public MonthChartUpdater(StatisticsMonthFragment fragment, ArrayList<Float> bars) {
        this.fragment = fragment;
        this.bars = bars;
    }

    @Override
    public void run() {
        fragment.barAdapter.updateItems(bars);
    }
}
