/*
 * Binds ContentModel items into portrait cards with a title, a rating and an image loaded by
 * Glide, and reports row taps to a UserContentListener with the item's id and type. Every row uses
 * one layout whatever view type is given. recyclerListener must be called before any holders are
 * created.
 */
package com.cylara.user.home.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.uikit.RateNumberView
import com.cylara.user.R
import com.cylara.user.home.domain.model.ContentModel

class UserContentItemAdapter(context: Context, @Suppress("UNUSED_PARAMETER") viewType: Int) : GenericRecyclerViewAdapter<ContentModel, BaseViewHolder<ContentModel>>(context) {


    lateinit var listener: AdapterListener

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ContentModel> {
        val view = inflate(R.layout.item_view_general_content_portrait, parent)
        // Throws if recyclerListener was never called, or if its listener does not implement
        // UserContentListener.
        return VodPortrait(view, listener as UserContentListener)
    }


    inner class VodPortrait(itemView: View, private val listener: UserContentListener) :
        BaseViewHolder<ContentModel>(itemView) {
        /**
         * Unlike the other views, the image is typed non-null and used without a null check.
         */
        private val itemImage: AppCompatImageView = itemView.findViewById(R.id.item_image)
        private val itemRateNumber: RateNumberView? = itemView.findViewById(R.id.item_rate_number)
        private val itemTitle: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)

        override fun onBind(item: ContentModel) {

            // An empty name clears the title, so a recycled row does not keep the previous
            // item's title.
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            itemRateNumber?.setRate(item.rate)
            // Glide clears any earlier request on this view, so a late load for the previous item
            // does not land in a recycled row.
            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.type)
            }
        }
    }

    interface UserContentListener : AdapterListener {
        fun onContentClick(id: String, type: Int)
    }
}
