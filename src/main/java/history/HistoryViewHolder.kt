/*
 * Holds one history row's four text views, looked up once when the holder is created, and refills
 * them from a HistoryItem on every bind.
 */
package history

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryItem
import com.cylara.gamification.R

class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val labelView: TextView = itemView.findViewById(R.id.txtLabel)
    val timeView: TextView = itemView.findViewById(R.id.txtTime)
    val pointView: TextView = itemView.findViewById(R.id.txtPoint)
    val bodyView: TextView = itemView.findViewById(R.id.txtBody)

    fun bind(item: HistoryItem) {
        // label.value is a pair: first is the label text, second a color resource id that
        // ContextCompat resolves against the row's context.
        labelView.text = item.label.value.first
        labelView.setTextColor(ContextCompat.getColor(itemView.context, item.label.value.second))
        timeView.text = item.formattedDate
        pointView.text = item.point
        bodyView.text = item.body
    }
}
