/*
 * Holds the statistics fragment for page-change handling; the base SimpleOnPageChangeListener
 * supplies empty defaults for every callback.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

import com.bratevik.overtime.ui.fragment.StatisticsFragment;

/** Page changes of the statistics pager; the tab strip follows them through its delegate. */
public final class StatisticsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final StatisticsFragment fragment;

    public StatisticsPageChangeListener(StatisticsFragment fragment) {
        this.fragment = fragment;
    }
}
