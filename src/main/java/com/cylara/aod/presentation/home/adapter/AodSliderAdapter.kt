/*
 * Shows AodContentModel images in a carousel. onCreateViewHolder inflates the slide layout into an
 * ItemSlider, and onBindViewHolder loads the item's imageUrl into that slide's image with Glide. A
 * tap on a slide passes the item at its position to the listener given through setOnClickListener.
 */
package com.cylara.aod.presentation.home.adapter

import zalnomex.lib.carouselview.CarouselAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodContentModel

internal class AodSliderAdapter : CarouselAdapter() {

    var onClick: ItemClickListener? = null

    fun setOnClickListener(onClick: ItemClickListener?) {
        this.onClick = onClick
    }

    interface ItemClickListener {
        fun onItemClick(content: AodContentModel)
    }

    private var vh: CarouselViewHolder? = null

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        this.vh = holder

        val item = items[position]

        // Every entry in items must be an AodContentModel, because any other type makes this cast
        // throw ClassCastException.
        val model = item as AodContentModel

        Glide.with((this.vh as ItemSlider).itemView.context)
            .load(model.imageUrl)
            .into((vh as ItemSlider).itemImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_general_conten_slider, parent, false)
        vh = ItemSlider(itemView)
        return vh as ItemSlider
    }

    internal inner class ItemSlider(itemView: View) : CarouselViewHolder(itemView) {
        val itemImage: AppCompatImageView

        init {
            itemImage = itemView.findViewById(R.id.item_image)

            itemView.setOnClickListener {
                // The listener is read when the tap happens, so one set after the slides were
                // created still gets the click. With no listener set, the tap does nothing.
                onClick?.onItemClick(items[position] as AodContentModel)
            }
        }
    }
}
