/*
 * A listener bound to one month statistics fragment. A long press on a record's text view builds a
 * delete popup with the fragment's context. The popup's request names the fragment, the record and
 * tag 0, and the popup is shown below the pressed view.
 */
package callback;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.ui.dialog.DelPopupWindow;
import com.bratevik.overtime.ui.fragment.StatisticsMonthFragment;

import app.overtime.holder.EntityTextCallback;
import app.ui.callback.TaggedPayload;

/**
 * The month statistics page's listener: the month picker writes its choice into `fragment`, and a
 * long-pressed record opens the delete popup.
 */
public final class OnItemClickListener implements EntityTextCallback {
    public final StatisticsMonthFragment fragment;

    public OnItemClickListener(StatisticsMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntityLongPress(RemunerationEntity entity, AppCompatTextView view) {
        // requireContext throws IllegalStateException if the fragment is detached.
        DelPopupWindow.Builder builder = new DelPopupWindow.Builder(fragment.requireContext());
        builder.deleteRequest = new TaggedPayload(fragment, entity, 0);
        builder.showAsDropDown(view);
    }
}
