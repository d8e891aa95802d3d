/*
 * Holds the views of one watch-time row and fills them from a WatchTimeItem; WatchTimeListAdapter
 * creates it and calls bind for each position.
 */
package com.cylara.gamification.gamelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cylara.gamification.R
import gamemodel.WatchTimeItem

class WatchTimeItemViewHolder internal constructor(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.txtTitle)
    private val body: TextView = itemView.findViewById(R.id.txtBody)
    private val price: TextView = itemView.findViewById(R.id.txtPrice)

    private val imageView2: ImageView = itemView.findViewById(R.id.imageView2)
    private val emptyView: LottieAnimationView = itemView.findViewById(R.id.emptyView)

    fun bind(item: WatchTimeItem) {
        title.text = item.title
        body.text = item.body
        price.text = item.price
        // For an empty item imageView2 turns INVISIBLE and keeps its layout space while the Lottie
        // emptyView appears; otherwise emptyView is GONE and takes no space.
        imageView2.visibility = if (item.isEmpty) View.INVISIBLE else View.VISIBLE
        emptyView.visibility = if (item.isEmpty) View.VISIBLE else View.GONE
    }

}
