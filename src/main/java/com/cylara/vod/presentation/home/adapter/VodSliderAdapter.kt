/*
 * Shows each carousel item as an image loaded with Glide from the item's imageUrl, and passes a
 * tapped item to the registered ItemClickListener.
 */
package com.cylara.vod.presentation.home.adapter

import zalnomex.lib.carouselview.CarouselAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.cylara.vod.R
import com.cylara.vod.domain.model.VodContentModel

class VodSliderAdapter : CarouselAdapter(){

    /**
     * Nullable, so taps do nothing until a listener is set, either here or through
     * setOnClickListener.
     */
    var onClick: ItemClickListener? = null
    fun setOnClickListener(onClick: ItemClickListener?) {
        this.onClick = onClick
    }
    private var vh: CarouselViewHolder? = null


    inner class ItemSlider(itemView: View) : CarouselViewHolder(itemView) {

        val itemImage: AppCompatImageView = itemView.findViewById(R.id.item_image)

        init {
            itemView.setOnClickListener {
                // Reads the item at the holder's position at tap time rather than the one it was
                // bound with, and casts it, so items must hold VodContentModel entries.
                onClick?.onItemClick(items[adapterPosition] as VodContentModel)
            }
        }
    }


    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        vh = holder
        val item = items[position] as VodContentModel
        // The cast holds because onCreateViewHolder only ever creates ItemSlider holders.
        Glide.with((vh as ItemSlider).itemView.context).load(item.imageUrl).into((vh as ItemSlider).itemImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_general_conten_slider, parent, false)
        vh = ItemSlider(view)
        return vh as ItemSlider
    }


    interface ItemClickListener {
        fun onItemClick(model: VodContentModel)
    }

}
