/*
 * Holds one winner row and shows the winner's msisdn in the txtLabel view, which is looked up once
 * when the holder is created.
 */
package app.gamification.di

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.gamification.R
import winners.Winner

class WinnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val label: TextView = itemView.findViewById(R.id.txtLabel)

    fun bind(item: Winner) {
        label.text = item.msisdn
    }
}
