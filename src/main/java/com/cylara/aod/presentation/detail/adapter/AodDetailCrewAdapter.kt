/*
 * Shows crew members as landscape rows with name, role and image, and reports taps by crew id. The
 * listener given to recyclerListener is cast to CrewClickListener and passed to each holder at
 * creation. It must therefore be set, and implement that interface, before the first
 * onCreateViewHolder; otherwise the lateinit read or the cast throws. Every view type gets the
 * same ItemLandscape holder.
 */
package com.cylara.aod.presentation.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodCrewModel
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter

class AodDetailCrewAdapter(
    context: Context
) : GenericRecyclerViewAdapter<BaseViewHolder<*>>(context) {

    private lateinit var listener: AdapterListener

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {
        return ItemLandscape(
            inflate(
                R.layout.item_view_general_content_landscape, parent
            ), listener as CrewClickListener
        )
    }

    /**
     * Callback the host implements; receives the id of the tapped crew member.
     */
    interface CrewClickListener : AdapterListener {
        fun onCrewSelected(id: String)
    }

    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<AodCrewModel>(itemView) {
        protected val itemImage: AppCompatImageView =
            itemView.findViewById(R.id.item_image)
        /**
         * Title and subtitle are nullable, so a layout without those ids still binds and just
         * skips them; the image view is required.
         */
        protected val itemTitle: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_title)
        protected val itemSubTitle: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_sub_title)
    }

    internal inner class ItemLandscape(
        itemView: View,
        private val listener: CrewClickListener
    ) : BaseContentViewHolder(itemView) {
        override fun onBind(item: AodCrewModel) {
            itemTitle?.text = item.name
            itemSubTitle?.text = item.role
            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)
            // The click handler is reset on every bind so that a recycled row reports the id of
            // the item it now shows.
            itemView.setOnClickListener {
                listener.onCrewSelected(item.id)
            }
        }
    }
}
