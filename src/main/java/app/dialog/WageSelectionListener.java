package app.dialog;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;

/**
 * Called when a non-zero type is confirmed, or when a type 0 row is clicked.
 */
public interface WageSelectionListener {

    /**
     * 薪酬选中回调
     *
     * @param selectorDialog   dialog
     * @param dailyWageEntity 薪酬
     */
    void onWageSelected(final BaseDialog selectorDialog, final HourlyDailyWageEntity dailyWageEntity);
}
