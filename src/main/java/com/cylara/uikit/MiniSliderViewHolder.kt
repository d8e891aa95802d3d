package com.cylara.uikit

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.Picasso
import slider.SliderContent

class MiniSliderViewHolder(
    itemView: View,
    private val onBannerClicked: (SliderContent) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private lateinit var holderItem: SliderContent
    /**
     * Asserted non-null, so creating the holder throws if the inflated layout lacks either id.
     */
    private val posterView = itemView.findViewById<ImageView>(R.id.mini_slider_iv)!!
    private val cardView = itemView.findViewById<MaterialCardView>(R.id.root_card)!!

    init {
        itemView.setOnClickListener {
            onBannerClicked.invoke(holderItem)
        }
    }

    fun bind(item: SliderContent) {
        cardView.setOnClickListener {
            onBannerClicked.invoke(item)
        }

        // Stored so the itemView click listener reports the item last bound to this recycled
        // holder.
        holderItem = item
        Picasso.get().load(item.imageUrl).into(posterView)
    }

}
