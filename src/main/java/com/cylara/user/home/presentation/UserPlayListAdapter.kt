/*
 * Shows ContentModel items as portrait cards in a RecyclerView, each with an image, title and
 * rating, and passes taps on as an id and type. The caller registers a listener through
 * recyclerListener before any view holder is created. onCreateViewHolder casts that listener to
 * ContentClickListener and hands it to each VodPortrait, whose onBind fills the views and wires
 * the click.
 */
package com.cylara.user.home.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.uikit.RateNumberView
import com.cylara.user.R
import com.cylara.user.home.domain.model.ContentModel

class UserPlayListAdapter(val context: Context) :
    GenericRecyclerViewAdapter<ContentModel>(context) {
    /**
     * Because this is lateinit, reading it in onCreateViewHolder before recyclerListener has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: AdapterListener

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ContentModel> {
        // The cast throws ClassCastException if the registered listener does not implement
        // ContentClickListener.
        return VodPortrait(
            inflate(
                R.layout.item_view_general_content_portrait,
                parent
            ), listener as ContentClickListener
        )
    }


    interface ContentClickListener : AdapterListener {
        fun onContentClick(id: String, type: Int)
    }

    inner class VodPortrait(itemView: View, private val listener: ContentClickListener) :
        BaseViewHolder<ContentModel>(itemView) {
        private val itemImage: AppCompatImageView = itemView.findViewById(R.id.item_image)
        /**
         * Rating and title are nullable, so a layout without these ids still binds, while the
         * image view must exist.
         */
        private val itemRateNumber: RateNumberView? = itemView.findViewById(R.id.item_rate_number)
        private val itemTitle: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)
        override fun onBind(item: ContentModel) {
            itemTitle?.setTextColor(ContextCompat.getColor(context, R.color.white))
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            itemRateNumber?.setRate(item.rate)
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            // This is set again on every bind, so a recycled view reports the item it currently
            // shows.
            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.type)
            }
        }
    }

}
