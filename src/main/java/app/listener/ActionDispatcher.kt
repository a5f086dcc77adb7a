/*
 * Routes callbacks from dialogs, a popup builder and an HTTP client to the object held in target.
 * onValue is the only entry that branches: kinds 3 and 6 move the single selected flag in a list,
 * 4 applies a chosen wage type to the hourly/daily wage screen, 5 switches the day picker back to
 * its calendar, and any other kind opens the editor for a management list entry. Each other
 * callback ignores kind and casts target to one fixed type.
 */
package app.listener

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.dialog.SaveConfirmListener
import app.dialog.WageTypeDialog
import app.dialog.YearMonthDialog
import app.dialog.YearSelectorDialog
import app.dialog.DayPickerDialog
import app.model.Flag
import app.model.TypedItem
import app.overtime.holder.EntityTextCallback
import app.ui.callback.TaggedPayload
import com.allesplayer.library.BaseDialog
import com.bratevik.overtime.R
import com.bratevik.overtime.databinding.ActivityAddHourlyDailyWageBinding
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity
import com.bratevik.overtime.objectbox.RemunerationEntity
import com.bratevik.overtime.ui.activity.AddHourlyDailyWageActivity
import com.bratevik.overtime.ui.activity.AddNormalSalaryActivity
import com.bratevik.overtime.ui.activity.AddOvertimeSalaryActivity
import com.bratevik.overtime.ui.dialog.DelPopupWindow
import com.bratevik.overtime.ui.fragment.ManagementFragment
import com.bratevik.overtime.ui.fragment.StatisticsCustomFragment
import okhttp3.Call
import okhttp3.EventListener
import ui.dialog.IntCallback

/**
 * One listener object serves many callback interfaces. `target` is cast to whatever type the
 * invoked callback expects, so pairing a callback with the wrong target throws ClassCastException.
 * `kind` chooses the branch only in onValue.
 */
class ActionDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : SaveConfirmListener, IntCallback, EntityTextCallback, EventListener.Factory {

    /**
     * Dismisses the dialog when one is given, then closes the normal-salary screen, so confirming
     * leaves that screen.
     */
    override fun onSaveConfirmed(baseDialog: BaseDialog?) {
        val activity = target as AddNormalSalaryActivity
        baseDialog?.dismiss()
        activity.finish()
    }

    /**
     * num is a position in the relevant adapter list; a null or empty list does nothing, and a num
     * outside the list matches no entry.
     */
    override fun onValue(num: Int) {
        when (kind) {
            3 -> {
                val dialog = target as YearMonthDialog
                dialog.adapter.items?.let { items ->
                    if (items.isNotEmpty()) {
                        for (index in items.indices) {
                            (items[index] as Flag).selected = index == num
                            dialog.adapter.notifyItemChanged(index)
                        }
                    }
                }
            }

            4 -> {
                val dialog = target as WageTypeDialog
                dialog.adapter.items?.let { items ->
                    if (items.isNotEmpty()) {
                        val len = items.size
                        for (index in 0 until len) {
                            if (index == num) {
                                val baseDialog = dialog.dialog
                                val typedItem = items[index] as TypedItem
                                val activity = dialog.listener.activity
                                // Stores the type on the activity and shows the title in its type
                                // field, which requires the activity's binding to be
                                // ActivityAddHourlyDailyWageBinding, then closes the dialog.
                                activity.wageType = typedItem.type
                                (activity.binding as ActivityAddHourlyDailyWageBinding).tvTypeName
                                    .text = typedItem.title
                                baseDialog?.dismiss()
                            }
                        }
                    }
                }
            }
            5 -> {
                val dialog = target as DayPickerDialog
                val binding = dialog.binding
                dialog.adapter.items?.let { items ->
                    if (items.isNotEmpty()) {
                        dialog.adapter.items!!.forEachIndexed { index, any ->
                            if (index == num) {
                                // Switches the picker from the year list back to the calendar
                                // view, scrolling it with the tapped Flag's position, its current
                                // month and 1, resetting the arrow icon and showing the header.
                                binding.calendarView.visibility = View.VISIBLE
                                binding.yearListView.visibility = View.GONE
                                binding.calendarView.scrollToDate(
                                    (any as Flag).position,
                                    binding.calendarView.curMonth,
                                    1
                                )
                                binding.arrowView.setImageDrawable(ContextCompat.getDrawable(dialog.context, R.drawable.radio_nor))
                                binding.headerView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            6 -> {
                val dialog = target as YearSelectorDialog
                dialog.adapter.items?.let { items ->
                    if (items.isNotEmpty()) {
                        for (index in items.indices) {
                            (items[index] as Flag).selected = index == num
                            dialog.adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
            else -> {
                // Reached for every kind other than 3 to 6; target must be a ManagementFragment
                // whose adapter holds HourlyDailyWageEntity items.
                val fragment = target as ManagementFragment
                fragment.adapter?.let { adapter ->
                    adapter.items?.let { items ->
                        if (items.isNotEmpty()) {
                            val len = fragment.adapter!!.items!!.size
                            for (index in 0 until len) {
                                if (index == num) {
                                    val wageEntity = fragment.adapter!!.items!![index] as HourlyDailyWageEntity
                                    // Entries of type 4 open AddOvertimeSalaryActivity with the
                                    // entity under the wageEntity extra; continue then skips the
                                    // launch below, which every other type goes through.
                                    if (4 == wageEntity.type) {
                                        val activity: Context? = fragment.activity
                                        val intent = Intent(activity, AddOvertimeSalaryActivity::class.java)
                                        intent.putExtra("wageEntity", wageEntity)
                                        if (activity == null) {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        activity!!.startActivity(intent)
                                        continue
                                    }
                                    AddHourlyDailyWageActivity.launch(fragment.activity, wageEntity)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onEntityLongPress(
        remunerationEntity: RemunerationEntity,
        appCompatTextView: AppCompatTextView
    ) {
        val fragment = target as StatisticsCustomFragment
        val builder = DelPopupWindow.Builder(fragment.requireContext())
        // The popup carries the fragment, the long-pressed entity and tag 1 as its delete request,
        // and is anchored below the pressed text.
        builder.deleteRequest = TaggedPayload(fragment, remunerationEntity, 1)
        builder.showAsDropDown(appCompatTextView)
    }

    /**
     * Hands back the same target for every call, so all calls share one EventListener instance.
     */
    override fun create(call: Call): EventListener = target as EventListener

}
