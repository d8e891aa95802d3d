/*
 * Holds the views of one reward row and fills them from a RewardItem. The adapter supplies a
 * callback that both the whole ticket and its button call with the reward's id, so either tap
 * selects the same reward.
 */
package com.cylara.gamification.reward

import model.RewardItem
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.cylara.gamification.R
import com.vipulasri.ticketview.TicketView
import android.view.View

class RewardItemItemViewHolder(itemView: View, private val onSelectItem: (rewardId: Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up once per holder, so bind only sets values and listeners.
     */
    private val image: ImageView = itemView.findViewById(R.id.image)
    private val root: TicketView = itemView.findViewById(R.id.ticketView)
    private val txtNeededPoint: TextView = itemView.findViewById(R.id.txtNeededPoint)
    private val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
    private val button: MaterialButton = itemView.findViewById(R.id.button)

    fun bind(item: RewardItem) {
        Glide.with(itemView.context).load(item.imageUrl).into(image)
        // Listeners are set again on each bind so a recycled row reports the id of its current
        // item.
        root.setOnClickListener { onSelectItem(item.id) }
        txtNeededPoint.text = item.neededPoint
        txtTitle.text = item.title
        button.setOnClickListener { onSelectItem(item.id) }
    }
}
