/*
 * Shows live programs as rectangular image cards with an optional title and passes each tap to a
 * click listener. recyclerListener must be called before the first view holder is created, because
 * onCreateViewHolder reads the lateinit listener and casts it to ProgramClickListener. Every view
 * type inflates the same layout into an ItemLandscape holder, whose onBind loads the image with
 * Glide and sets a click handler for that item.
 */
package com.cylara.live.presentation.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.live.R
import com.cylara.live.domain.model.LiveProgramModel

class LiveProgramContentAdapter(context: Context) :
    GenericRecyclerViewAdapter(context) {

    inner class ItemLandscape(itemView: View, private val onItemClick: ProgramClickListener) :
        BaseContentViewHolder(itemView) {

        override fun onBind(item: LiveProgramModel) {
            itemTitle?.apply {
                // An empty name hides the title; the text is only set for a non-empty name, so a
                // recycled view can keep old text while it is GONE.
                this.visibility = if (item.name.isNotEmpty()) View.VISIBLE else View.GONE
                if (item.name.isNotEmpty()) this.text = item.name
            }

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
                // The title view passed here is null when the inflated layout has no
                // item_content_title view.
                onItemClick.onProgramClick(item.programType, item, itemTitle)
            }
        }
    }

    interface ProgramClickListener : AdapterListener {
        fun onProgramClick(itemType: Int, item: LiveProgramModel, view: View?)
    }

    /**
     * Reading this before recyclerListener is called throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: AdapterListener

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {

        val view = inflate(R.layout.item_view_general_content_rectangle, parent)
        // viewType is ignored, and a listener that is not a ProgramClickListener makes this cast
        // throw ClassCastException.
        return ItemLandscape(view, listener as ProgramClickListener)
    }

    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<LiveProgramModel>(itemView) {
        val itemImage: AppCompatImageView =
            itemView.findViewById(R.id.item_image)
        /**
         * Nullable because findViewById returns null when the layout lacks this id; itemImage is
         * declared non-null instead.
         */
        val itemTitle: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_title)
    }
}
