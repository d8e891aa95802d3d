package com.cylara.uikit

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import slider.SliderContent

class BannerViewHolder(
    itemView: View,
    private val onBannerClicked: (SliderContent) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private lateinit var holderItem: SliderContent
    /**
     * Each lookup is asserted non-null, so building the holder throws if the inflated layout lacks
     * any of these ids.
     */
    private val posterView = itemView.findViewById<ImageView>(R.id.poster)!!
    private val titleView = itemView.findViewById<AppCompatTextView>(R.id.title)!!
    private val descView = itemView.findViewById<AppCompatTextView>(R.id.desc)!!
    private val rootLayout = itemView.findViewById<RelativeLayout>(R.id.rlMain)!!

    init {
        itemView.setOnClickListener {
            onBannerClicked.invoke(holderItem)
        }
    }


    fun bind(item: SliderContent) {
        rootLayout.setOnClickListener {
            onBannerClicked.invoke(item)
        }
        // The image is decoded within 800x800 px instead of at its source size.
        Picasso.get().load(item.imageUrl).resize(800, 800).centerInside()
            .into(posterView)

        titleView.text = item.name
        descView.text = item.description

        // Stored last, so the itemView click listener reports the item most recently bound to this
        // recycled holder.
        holderItem = item
    }

}
