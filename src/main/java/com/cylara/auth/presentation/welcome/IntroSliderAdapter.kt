/*
 * Shows intro images in a carousel. Each item is inflated from item_view_intro_slider, stretched
 * to the width from ScreenMetrics, and loaded with Glide from its URL. A tap on an item passes
 * that item's URL string to the optional ItemClickListener. Every entry in items must be an
 * ImageIntroUrlModel, or the casts in binding and click handling throw.
 */
package com.cylara.auth.presentation.welcome

import zalnomex.lib.carouselview.CarouselAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.cylara.auth.R
import com.cylara.auth.domain.model.ImageIntroUrlModel
import display.ScreenMetrics

class IntroSliderAdapter  : CarouselAdapter() {

    interface  ItemClickListener {
        fun onItemClick(item: String)
    }

    /**
     * While this is null, taps are accepted but do nothing.
     */
    var onClick: ItemClickListener? = null

    fun setOnClickListener(onClick: ItemClickListener?) {
     this.onClick = onClick
    }

    private fun imageOption(it: View) {
        // The width is replaced on the inflated layout params, and requestLayout makes the new
        // width apply.
        it.layoutParams.width = ScreenMetrics.width()
        it.requestLayout()
    }

    inner class ItemSlider(itemView: View) : CarouselViewHolder(itemView) {

        val itemImage: AppCompatImageView = itemView.findViewById(R.id.item_image)

        init {
            imageOption(itemView)
            itemView.setOnClickListener {
                // The position is read when the tap happens, not when the holder is created, so
                // the URL matches the item currently bound.
                onClick?.onItemClick((items[position] as ImageIntroUrlModel).url.toString())
            } }
    }

    /**
     * This is overwritten on every create and bind, so it only ever refers to the most recent
     * holder.
     */
    private var vh: CarouselViewHolder? = null

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        vh = holder

        // A non-ImageIntroUrlModel entry fails here with ClassCastException.
        val item = items[position] as ImageIntroUrlModel

        // vh was just set to holder, so this loads into the holder being bound; the cast requires
        // it to come from onCreateViewHolder.
        Glide
        .with((vh as ItemSlider).itemView.context)
        .load(item.url)
        .into((vh as ItemSlider).itemImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val view = LayoutInflater
           .from(parent.context)
           .inflate(R.layout.item_view_intro_slider, parent, false)
        vh = ItemSlider(view)
        return vh as ItemSlider
    }

}
