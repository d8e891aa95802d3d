/*
 * Builds three Android dialogs for picking a recording time window: a shared hour/minute picker, a
 * one-off range dialog that returns a start and an end Date, and a repeating variant that also
 * returns the chosen weekdays. Both range dialogs inflate record_dialog and differ in which label
 * and day list they show. Tapping a start or end row opens the time picker. Its callback writes
 * the picked time as text, builds a Date for today at that hour and minute, and stores it in local
 * variables captured by the dialog's listeners. Done hands the latest values to the caller and
 * then dismisses the dialog.
 */
package ui.weekday

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.player.R
import com.cylara.player.domain.model.WeekDay
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

object RecordDialogs {


    /**
     * Shows a small dialog with hour (0–23) and minute (0–59) wheels and calls p with the final
     * values when done is tapped. triggerByStart picks the title and whether the wheels start one
     * or two minutes ahead of now.
     */
    fun showTimePickerDialog(context: Context, triggerByStart: Boolean, p: (Int, Int) -> Unit) {

        val timePicker = Dialog(context).apply {
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            setContentView(R.layout.dlg_time_selector)
        }

        val cal = Calendar.getInstance()
        val date_format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // The default wheel values are read back out of the formatted text rather than from the
        // Calendar; characters 11–12 hold HH and 14–15 hold mm in this pattern.
        val currentTimeStart = date_format.format(cal.time.time + (1 * 60 * 1000))
        val currentTimeEnd = date_format.format(cal.time.time + (2 * 60 * 1000))

        var defaultHour = 0
        var defaultMinute = 0
        val tvTitle = timePicker.findViewById<TextView>(R.id.txtTitle)
        val done = timePicker.findViewById<View>(R.id.done)

        if (triggerByStart) {
            tvTitle.setText(R.string.start_time)
            // For a formatted value whose time part is 09:41:30, substring(11, 13) gives "09",
            // which becomes 9, and substring(14, 16) gives 41.
            defaultHour = currentTimeStart.substring(11, 13).toInt()
            defaultMinute = currentTimeStart.substring(14, 16).toInt()
        } else {
            tvTitle.setText(R.string.end_time)
            defaultHour = currentTimeEnd.substring(11, 13).toInt()
            defaultMinute = currentTimeEnd.substring(14, 16).toInt()
        }

        // These start at the defaults, so tapping done without scrolling still reports the preset
        // time.
        var currentHour = defaultHour
        var currentMinute = defaultMinute

        val hourPicker = timePicker.findViewById<NumberPicker>(R.id.hour)
        val minutePicker = timePicker.findViewById<NumberPicker>(R.id.minute)

        hourPicker.maxValue = 23
        hourPicker.minValue = 0

        minutePicker.maxValue = 59
        minutePicker.minValue = 0

        hourPicker.value = defaultHour
        minutePicker.value = defaultMinute

        // The listeners only record the newest wheel value, and the done handler reads it later.
        hourPicker.setOnValueChangedListener { picker, oldVal, newVal -> currentHour = newVal }
        minutePicker.setOnValueChangedListener { picker, oldVal, newVal -> currentMinute = newVal }

        done.setOnClickListener {
            p(currentHour, currentMinute)
            timePicker.dismiss()
        }

        timePicker.show()

    }

    /**
     * Full-screen dialog for a one-off window that starts one and two minutes from now. opClick
     * receives the start and end Dates held when Done is tapped.
     */
    fun showRecordDialog(
        ctx: Context,
        opClick: (startDate: Date?, endDate: Date?) -> Unit
    ) {
        val dialog = Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(R.layout.record_dialog)
        }

        val tvStart = dialog.findViewById<TextView>(R.id.startTime)
        val tvEnd = dialog.findViewById<TextView>(R.id.endTime)
        val rlStart = dialog.findViewById<RelativeLayout>(R.id.rlStart)
        val rlEnd = dialog.findViewById<RelativeLayout>(R.id.rlEnd)
        val tvTomorrow = dialog.findViewById<TextView>(R.id.tvTomorrow)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val btnDone = dialog.findViewById<Button>(R.id.btnDone)


        val cal = Calendar.getInstance()
        val date_format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        val currentTimeStart = date_format.format(cal.time.time + (1 * 60 * 1000))
        val currentTimeEnd = date_format.format(cal.time.time + (2 * 60 * 1000))

        // substring(11, 16) keeps only HH:mm, so the rows show the time without seconds.
        val formatStart = currentTimeStart.substring(11, 16)
        tvStart.text = formatStart

        val formatEnd = currentTimeEnd.substring(11, 16)
        tvEnd.text = formatEnd

        // These are the same offsets as the text above, but kept as Dates, so their seconds and
        // milliseconds still come from the current moment.
        var startDate = Date(cal.time.time + (1 * 60 * 1000))
        var endDate = Date(cal.time.time + (2 * 60 * 1000))

        dialog.findViewById<TextView>(R.id.dlg_rec_label).visibility = View.GONE

        // endDate is read when the row is tapped, so the start picker compares against the latest
        // end. Its callback can replace both dates, because picking a start may push the end
        // forward.
        rlStart.setOnClickListener {
            openStartRangePicker(ctx, tvStart, endDate, tvTomorrow) { start, end ->
                startDate = start
                endDate = end
            }
        }

        rlEnd.setOnClickListener {
            // The current startDate is passed in, so the end picker can decide whether the end
            // belongs to the next day.
            openEndRangePicker(ctx, tvEnd, startDate, tvTomorrow) {
                endDate = it
            }
        }

        btnClose.setOnClickListener {
            onCloseButtonClick(dialog, it)
        }
        btnCancel.setOnClickListener {
            onCancelButtonClick(dialog, it)
        }
        btnDone.setOnClickListener {
            // The lambda reads startDate and endDate at click time, so any values set by the
            // pickers are the ones delivered.
            onRangeDone(opClick, startDate, endDate, dialog, it)
        }

        dialog.show()

    }

    private fun onRangeDone(opClick: (Date?, Date?) -> Unit, startDate: Date?, endDate: Date?, dialog: Dialog, view: View) {
        opClick(startDate, endDate)
        dialog.dismiss()
    }

    /**
     * Opens the end-time picker and turns the result into an end Date relative to startDate. It
     * may show or hide tvTomorrow and passes the final Date to p.
     */
    private fun openEndRangePicker(
        ctx: Context, tvEnd: TextView, startDate: Date, tvTomorrow: TextView,
        p: (Date) -> Unit
    ) {
        showTimePickerDialog(ctx, false) { hour, minute ->
            val mS = if (minute > 9)
                minute.toString()
            else
                "۰$minute"
            val hS = if (hour > 9)
                hour.toString()
            else
                "۰$hour"
            tvEnd.text =
                "$hS:$mS"

            // The end starts on today's date with the picked hour and minute. Seconds and
            // milliseconds stay as they are at the moment of picking.
            var cEnd = Calendar.getInstance()
            cEnd.set(Calendar.MINUTE, minute)
            cEnd.set(Calendar.HOUR_OF_DAY, hour)
            var pEnd = Date(cEnd.time.time)

            // These are day-of-month numbers, used only to tell whether the end already falls on a
            // later day than the start.
            var dE = DateFormat.format("dd", pEnd).toString().toInt()
            var dS = DateFormat.format("dd", startDate).toString().toInt()

            // An end before the start is moved to the next day
            if (startDate.after(pEnd)) {
                tvTomorrow.visibility = View.VISIBLE
                // A lenient Calendar rolls an hour above 23 into the next day. With a start at
                // 23:30 and a picked end of 01:00, the hour becomes 25, giving 01:00 tomorrow.
                cEnd.set(Calendar.HOUR_OF_DAY, hour + 24)
                pEnd = Date(cEnd.time.time)
            } else if (tvTomorrow.visibility == View.VISIBLE && dS < dE) {
                cEnd.set(Calendar.HOUR_OF_DAY, hour + 24)
                pEnd = Date(cEnd.time.time)
            } else
                tvTomorrow.visibility = View.GONE

            p(pEnd)
        }
    }

    /**
     * Opens the start-time picker, builds the start for today, and adjusts the previous end when
     * the new start passes it. It reports both the start and the end.
     */
    private fun openStartRangePicker(
        ctx: Context, tvStart: TextView, endDate: Date, tvTomorrow: TextView,
        p: (Date, Date) -> Unit
    ) {
        showTimePickerDialog(ctx, true) { hour, minute ->


            val mS = if (minute > 9)
                minute.toString()
            else
                "۰$minute"
            val hS = if (hour > 9)
                hour.toString()
            else
                "۰$hour"
            tvStart.text =
                "$hS:$mS"

            val cStart = Calendar.getInstance()
            cStart.set(Calendar.HOUR_OF_DAY, hour)
            cStart.set(Calendar.MINUTE, minute)
            val pStart = Date(cStart.time.time)
            var pEnd = endDate

            var cEnd = Calendar.getInstance()
            // The Calendar is loaded from endDate, so the adjustment keeps the end's own clock
            // time.
            cEnd.time = endDate

            var dS = DateFormat.format("dd", pStart).toString().toInt()
            var dE = DateFormat.format("dd", endDate).toString().toInt()

            // A start after the end pushes the end to the next day
            if (pStart.after(endDate)) {
                tvTomorrow.visibility = View.VISIBLE
                // This adds a day to the end while keeping its hour. For example, an end at 08:00
                // moves to 08:00 on the following day.
                cEnd.set(Calendar.HOUR_OF_DAY, cEnd.get(Calendar.HOUR_OF_DAY) + 24)
                pEnd = Date(cEnd.time.time)

            } else if (tvTomorrow.visibility == View.VISIBLE && dS < dE) {
                // The next-day label stays visible and the end keeps its current value.
                pEnd = Date(cEnd.time.time)
            } else
                tvTomorrow.visibility = View.GONE

            // Both values are reported so the caller's start and end stay consistent.
            p(pStart, pEnd)

        }
    }

    private fun onCancelButtonClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun onCloseButtonClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Full-screen variant of record_dialog for a repeating record, with a list of weekday toggles.
     * opClick receives the start, the end and the selected weekday ids joined with commas.
     */
    @SuppressLint("SetTextI18n")
    fun showWeekDayDialog(
        context: Context,
        opClick: (startDate: Date?, endDate: Date?, weekDays: String?) -> Unit
    ) {

        val dialog = Dialog(context, R.style.AppTheme_FullScreen).apply {
            setContentView(R.layout.record_dialog)
        }

        val startTime = dialog.findViewById<TextView>(R.id.startTime)
        val endTime = dialog.findViewById<TextView>(R.id.endTime)

        val rlStart = dialog.findViewById<RelativeLayout>(R.id.rlStart)

        val tvTitle = dialog.findViewById<TextView>(R.id.dlg_rec_title)
        val rlEnd = dialog.findViewById<RelativeLayout>(R.id.rlEnd)
        val dlg_rec_label = dialog.findViewById<TextView>(R.id.dlg_rec_label)
        val rvDays = dialog.findViewById<RecyclerView>(R.id.rvDays)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val btnDone = dialog.findViewById<Button>(R.id.btnDone)

        tvTitle.setText(context.getString(R.string.add_duplicated_record))
        dlg_rec_label.visibility = View.VISIBLE
        rvDays.visibility = View.VISIBLE

        var days = arrayListOf<Int>()
        var weekDaysList = arrayListOf<WeekDay>()

        // The list runs from Saturday to Friday, and each day keeps its own numeric id, from 1 for
        // Monday to 7 for Sunday. These ids are what gets reported, not the list positions.
        weekDaysList.add(WeekDay(6, context.getString(R.string.saturday), false))
        weekDaysList.add(WeekDay(7, context.getString(R.string.sunday), false))
        weekDaysList.add(WeekDay(1, context.getString(R.string.monday), false))
        weekDaysList.add(WeekDay(2, context.getString(R.string.tuesday), false))
        weekDaysList.add(WeekDay(3, context.getString(R.string.wednesday), false))
        weekDaysList.add(WeekDay(4, context.getString(R.string.thursday), false))
        weekDaysList.add(WeekDay(5, context.getString(R.string.friday), false))

        // reverseLayout is true, so the list is laid out from the end side of the horizontal axis.
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        rvDays.layoutManager = layoutManager
        // Each tap flips the item's isSelected flag and adds or removes its id in days. The ids
        // therefore stay in the order they were first selected.
        val adapter = WeekDayAdapter(context, weekDaysList, opClick = { _, item: WeekDay ->
            if (item.isSelected) {
                item.isSelected = false
                days.remove(item.id)
            } else {
                item.isSelected = true
                days.add(item.id)
            }
        })

        rvDays.adapter = adapter
        // Raises the day list above sibling views in the layout so it is drawn on top.
        rvDays.bringToFront()

        val calendar = Calendar.getInstance()
        val date_format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        // Unlike the one-off dialog, both rows start at the current time, with no minute offset.
        val currentTime = date_format.format(calendar.time)
        val currentTimeStart = currentTime
        startTime.setText(currentTimeStart.substring(11, 16))

        val currentTimeEnd = currentTime
        endTime.setText(currentTimeEnd.substring(11, 16))

        // Both dates hold the moment the dialog opened until a picker replaces them.
        var startDate = Date()
        var endDate = Date()

        rlStart.setOnClickListener {
            // There is no next-day handling here; each picker sets only its own date.
            openStartTimePicker(context, tvStart = startTime, it) { startDate = it }
        }

        rlEnd.setOnClickListener {
            openEndTimePicker(context, tvEnd = endTime, it) { endDate = it }

        }

        btnClose.setOnClickListener {
            onCloseClick(dialog, it)
        }
        btnCancel.setOnClickListener {
            onCancelClick(dialog, it)
        }

        btnDone.setOnClickListener {
            onWeekDaysDone(days, opClick, startDate, endDate, dialog, it)
        }

        dialog.show()

    }

    private fun onWeekDaysDone(
        days: ArrayList<Int>,
        opClick: (Date?, Date?, String?) -> Unit,
        startDate: Date,
        endDate: Date,
        dialog: Dialog,
        view: View
    ) {
        // Selecting Monday and then Saturday gives "1,6".
        val weekDay = days.joinToString(",")
        opClick(startDate, endDate, weekDay)
        dialog.dismiss()
    }

    private fun onCancelClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun onCloseClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Picks a start time and reports it as today at that hour and minute. The label uses "HH : mm"
     * with spaces, unlike the range pickers.
     */
    private fun openStartTimePicker(
        context: Context, tvStart: TextView,
        view: View,
        p: (Date) -> Unit
    ) {
        showTimePickerDialog(context, true) { hour, minute ->
            val hS = if (hour > 9)
                hour.toString()
            else
                "۰$hour"
            val mS = if (minute > 9)
                minute.toString()
            else
                "۰$minute"
            tvStart.text =
                "$hS : $mS"

            val cStart = Calendar.getInstance()
            cStart.set(Calendar.HOUR_OF_DAY, hour)
            cStart.set(Calendar.MINUTE, minute)
            p(Date(cStart.time.time))

        }

    }

    /**
     * Mirror of openStartTimePicker for the end row. The end is always placed on today, whatever
     * the start is.
     */
    private fun openEndTimePicker(
        context: Context, tvEnd: TextView, view: View,
        p: (Date) -> Unit
    ) {
        showTimePickerDialog(context, false) { hour, minute ->
            val hS = if (hour > 9)
                hour.toString()
            else
                "۰$hour"
            val mS = if (minute > 9)
                minute.toString()
            else
                "۰$minute"
            tvEnd.text =
                "$hS : $mS"

            val cEnd = Calendar.getInstance()
            cEnd.set(Calendar.HOUR_OF_DAY, hour)
            cEnd.set(Calendar.MINUTE, minute)
            p(Date(cEnd.time.time))
        }

    }
}
