/*
 * Shows one winner row's label, looking up its text view once when the holder is built and reusing
 * it on every bind.
 */
package com.cylara.gamification.winners

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.gamification.R
import winner.WinnerItem

class WinnerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val txtLabel: TextView = itemView.findViewById(R.id.txtLabel)

    fun bind(item: WinnerItem) {
        txtLabel.text = item.label
    }
}
