/*
 * Renders each WeekDay as a text tag in a RecyclerView, with the background chosen by the day's
 * isSelected flag. A row click passes CARD_CLICKED and that day to opClick, then rebinds every row
 * so any selection change shows.
 */
package ui.weekday

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.player.R
import com.cylara.player.domain.model.WeekDay
import androidx.core.content.ContextCompat

class WeekDayAdapter(private val context: Context, private val weekDays: List<WeekDay>,
                     val opClick: (action: WeekDayAction, weekDay: WeekDay) -> Unit) :
    RecyclerView.Adapter<WeekDayAdapter.WeekDayViewHolder>() {

    inner class WeekDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.wdName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekDayViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_weekday, parent, false)
        return WeekDayViewHolder(view)
    }

    override fun onBindViewHolder(holder: WeekDayViewHolder, position: Int) {
        // position indexes the list that getItemCount sizes, so it stays in range only while that
        // list matches the last notify.
        val weekDay = weekDays[position]
        holder.label.text = weekDay.name

        // Both branches set black text, so only the background drawable marks a selected day.
        if (weekDay.isSelected) {
            holder.label.setTextColor(Color.BLACK)
            holder.label.background =
                ContextCompat.getDrawable(context, R.drawable.shape_tag_selected)
        } else {
            holder.label.setTextColor(Color.BLACK)
            holder.label.background =
                ContextCompat.getDrawable(context, R.drawable.shape_tag)
        }

        holder.itemView.setOnClickListener {
            opClick.invoke(WeekDayAction.CARD_CLICKED, weekDay)
            // Rebinds all rows because the callback may change isSelected on days other than the
            // clicked one.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return weekDays.size
    }

}
