/*
 * Holds one reward row's views, looked up once at construction, and fills them from a RewardItem:
 * Glide loads the image, points and title go in as text, and both the ticket and the button report
 * the item id to the adapter's callback.
 */
package gamification.reward

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.cylara.gamification.R
import com.vipulasri.ticketview.TicketView
import app.reward.RewardItem

class RewardViewHolder(itemView: View, private val onSelectItem: (id: Int) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    private val image: ImageView = itemView.findViewById(R.id.image)
    private val ticketView: TicketView = itemView.findViewById(R.id.ticketView)

    private val neededPointText: TextView = itemView.findViewById(R.id.txtNeededPoint)
    private val titleText: TextView = itemView.findViewById(R.id.txtTitle)
    private val actionButton: MaterialButton = itemView.findViewById(R.id.button)

    fun bind(item: RewardItem) {
        // Loading into the view replaces any request still pending for an item the recycled row
        // showed earlier.
        Glide.with(itemView.context)
            .load(item.imageUrl)
            .into(image)

        // Listeners are reset on every bind, so a recycled row reports its current item's id.
        ticketView.setOnClickListener { onSelectItem(item.id) }
        neededPointText.text = item.neededPoints
        titleText.text = item.title
        actionButton.setOnClickListener { onSelectItem(item.id) }
    }
}
