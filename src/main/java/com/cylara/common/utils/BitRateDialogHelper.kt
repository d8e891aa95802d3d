/*
 * Builds the player screens' popup menus and time-picking dialogs, each handing the user's choice
 * to a caller's lambda rather than acting on it. Menus are PopupMenus anchored to the tapped view.
 * The record dialogs stack TimePickers, and weekday checkboxes for a schedule, in a vertical
 * LinearLayout and report only when OK is pressed.
 */
package com.cylara.common.utils

import android.app.AlertDialog
import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TimePicker
import com.cylara.R
import com.cylara.common.player.BitRate
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date

/** Lists the stream's bit rates under the button; the picked one's value goes to [onSelected]. */
object BitRateDialogHelper {
    fun show(context: Context, bitRates: List<BitRate>, anchor: View, onSelected: (Int) -> Unit) {
        val menu = PopupMenu(context, anchor)
        // The list index is both item id and order, so a click maps back to its rate; integer
        // division shows 1500000 as "1500 kbps".
        bitRates.forEachIndexed { i, b -> menu.menu.add(0, i, i, "${b.value() / 1000} kbps") }
        menu.setOnMenuItemClickListener { onSelected(bitRates[it.itemId].value()); true }
        menu.show()
    }

    fun showError(context: Context, message: String) {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** The live player's record menu: [prepare] titles its first item, [onSelected] gets the picked id. */
    fun showRecordMenu(context: Context, prepare: (MenuItem) -> Unit, anchor: View, onSelected: (Int) -> Unit) {
        val menu = PopupMenu(context, anchor)
        // prepare gets the first item as soon as it is added, before the menu shows.
        prepare(menu.menu.add(0, R.id.record_normal, 0, R.string.record_single))
        menu.menu.add(0, R.id.record_scheduled, 1, R.string.record_scheduled)
        menu.menu.add(0, R.id.record_manual, 2, R.string.record_manual)
        // Passes the R.id.record_* id of the item, not its position.
        menu.setOnMenuItemClickListener { onSelected(it.itemId); true }
        menu.show()
    }

    /**
     * Today's date at the picked hour and minute; an end earlier than the start is passed on as it
     * is.
     */
    private fun picked(picker: TimePicker): Date =
        Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, picker.hour); set(Calendar.MINUTE, picker.minute); set(Calendar.SECOND, 0) }.time

    /** Start and end of today's recording. */
    fun showManualRecordDialog(context: Context, onPicked: (Date, Date) -> Unit) {
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val start = TimePicker(context).also { layout.addView(it) }
        val end = TimePicker(context).also { layout.addView(it) }
        // Only OK reports; cancelling calls nothing back.
        AlertDialog.Builder(context).setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPicked(picked(start), picked(end)) }.show()
    }

    /** Start, end and the weekdays (Calendar.SUNDAY ...) of a weekly recording. */
    fun showScheduledRecordDialog(context: Context, onPicked: (Date, Date, List<Int>) -> Unit) {
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val start = TimePicker(context).also { layout.addView(it) }
        val end = TimePicker(context).also { layout.addView(it) }
        val names = DateFormatSymbols.getInstance().weekdays
        // getWeekdays is indexed by the Calendar day constants and each box's tag keeps its day,
        // so Sunday and Tuesday give [1, 3].
        val days = (Calendar.SUNDAY..Calendar.SATURDAY).map { day -> CheckBox(context).apply { text = names[day]; tag = day }.also { layout.addView(it) } }
        AlertDialog.Builder(context).setView(layout).setPositiveButton(android.R.string.ok) { _, _ ->
            onPicked(picked(start), picked(end), days.filter { it.isChecked }.map { it.tag as Int })
        }.show()
    }
}
