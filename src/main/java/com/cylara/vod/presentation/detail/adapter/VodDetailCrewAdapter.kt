/*
 * Displays Crew items as landscape cards showing name, role and a Glide-loaded image, and reports
 * a tapped card as that crew member's id. A CrewClickListener must be registered through
 * recyclerListener before any row is created, because onCreateViewHolder reads and casts the
 * stored listener for each holder.
 */
package com.cylara.vod.presentation.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.vod.R
import com.cylara.vod.domain.model.Crew

class VodDetailCrewAdapter(context: Context) :
    GenericRecyclerViewAdapter(context) {

    /**
     * Assigned only by recyclerListener; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: AdapterListener

    interface CrewClickListener : AdapterListener {
        fun onCrewClick(id: String)
    }

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {
        // The viewType is ignored, so every row uses the same holder; the cast throws
        // ClassCastException if the registered listener does not implement CrewClickListener.
        return ItemLandscape(
            inflate(R.layout.item_view_general_content_landscape, parent),
            listener as CrewClickListener
        )
    }

    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<Crew>(itemView) {
        val itemImage: AppCompatImageView = itemView.findViewById(R.id.item_image)
        val itemTitle: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)
        val itemSubTitle: AppCompatTextView? = itemView.findViewById(R.id.item_content_sub_title)
    }

    inner class ItemLandscape(itemView: View, private val listener: CrewClickListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: Crew) {
            itemTitle?.text = item.name
            itemSubTitle?.text = item.role
            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)
            // Set again on each bind so a recycled row reports the id of the item it now shows.
            itemView.setOnClickListener {
                listener.onCrewClick(item.id)
            }
        }
    }
}
