/*
 * Lists week days as tappable tags and draws each one with the selected or plain tag background
 * according to its isSelected flag. A tap passes CARD_CLICKED and that day to the opClick
 * callback. The adapter then redraws all rows, so any change the callback made to isSelected
 * becomes visible.
 */
package com.cylara.player.presentation.record

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cylara.player.R
import com.cylara.player.domain.model.WeekDay

class AdapterWeekDays(
    private val ctx: Context,
    private val weekDays: List<WeekDay>,
    val opClick: (WeekDayOperation, WeekDay) -> Unit
) :
    RecyclerView.Adapter<AdapterWeekDays.WDViewHolder>() {


    inner class WDViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val wdName: TextView = itemView.findViewById(R.id.wdName)!!
    }

    override fun getItemCount(): Int = weekDays.size

    override fun onBindViewHolder(holder: WDViewHolder, position: Int) {
        val weekDay         = weekDays[position]

        holder.wdName.text = weekDay.name
        if (weekDay.isSelected) {
            holder.wdName.setTextColor(Color.BLACK)
            holder.wdName.background =
                ContextCompat.getDrawable(ctx, R.drawable.shape_tag_selected)
        } else {
            holder.wdName.setTextColor(Color.BLACK)
            holder.wdName.background = ContextCompat.getDrawable(ctx, R.drawable.shape_tag)
        }

        // The listener is set again on each bind so it captures the day this holder currently
        // shows. After the callback the whole list is refreshed, not just one row, so every tag
        // picks up its current isSelected.
        holder.itemView.setOnClickListener {
            opClick(WeekDayOperation.CARD_CLICKED, weekDay)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WDViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.item_weekday, parent, false)

        return WDViewHolder(view)
    }

}
