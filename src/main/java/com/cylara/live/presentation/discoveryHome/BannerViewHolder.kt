/*
 * Binds one Banner to a slider item: it loads the image, shows or hides the button title, and
 * sends clicks on the whole item, the inner layout and the button to one callback. Listeners are
 * set again on each bind, so a recycled holder reports its new item.
 */
package com.cylara.live.presentation.discoveryHome

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.cylara.live.data.model.Banner
import com.cylara.liveDiscovery.R
import com.squareup.picasso.Picasso

class BannerViewHolder(itemView: View, private val onBannerClicked: (Banner?) -> Unit) :
    RecyclerView.ViewHolder(itemView) {
    private val poster: ImageView = itemView.findViewById(R.id.poster)
    private val title: MaterialButton = itemView.findViewById(R.id.title)
    private val rlMain: RelativeLayout = itemView.findViewById(R.id.rlMain)
    /**
     * This is set only at the end of bind, and the item-view listener reads it, so bind must run
     * before any click on the item view is handled.
     */
    private lateinit var holderItem: Banner
    init {
        itemView.setOnClickListener {
            onBannerClicked(holderItem)
        }
    }

    fun bind(item: Banner) {
        rlMain.setOnClickListener {
            onBannerClicked(item)
        }
        // The image is scaled to fit inside an 800 by 800 box and keeps its aspect ratio, so a
        // 1600 by 800 image ends up 800 by 400.
        Picasso.get().load(item.imageUrl).resize(800, 800).centerInside()
            .into(poster)
        title.text = item.buttonTitle
        // An empty title hides the button with GONE, so it takes no layout space.
        title.visibility = if (item.buttonTitle.isNotEmpty()) View.VISIBLE else View.GONE

        title.setOnClickListener {
            onBannerClicked(item)
        }
        holderItem = item
    }



}
