/*
 * Binds Event items to RecyclerView rows that show an image loaded by Picasso, a title and a
 * description. The base adapter keeps the items and does the inflation. This class creates
 * EventViewHolder rows and wires each row's tap to one shared listener, which is set through
 * recyclerListener.
 */
package com.cylara.vod.presentation.events

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.core.adapter.RecyclerListener
import com.cylara.vod.R
import com.cylara.vod.domain.model.Event
import com.squareup.picasso.Picasso

class EventAdapter(context: Context) : GenericRecyclerViewAdapter(context = context) {


    /**
     * Only recyclerListener sets this, so a tap before that call reads an unset lateinit and
     * throws.
     */
    private lateinit var listener: RecyclerListener

    override fun recyclerListener(listener: RecyclerListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Event> =
        EventViewHolder(inflate(R.layout.item_event, parent))

    inner class EventViewHolder(itemView: View) : BaseViewHolder<Event>(itemView) {
        override fun onBind(item: Event) {

            // Picasso scales the image to 300 by 300 pixels before placing it in item_image.
            Picasso.get().load(item.imageURL).resize(300, 300)
                .into(itemView.findViewById<AppCompatImageView>(R.id.item_image))

            itemView.findViewById<TextView>(R.id.txtTitle).text = item.title
            itemView.findViewById<TextView>(R.id.txtDescription).text = item.description

            val container = itemView.findViewById<ConstraintLayout>(R.id.eventContainer)
            // The listener is cast on each tap, so it must implement OnEventClickListener or the
            // cast throws.
            container.setOnClickListener {
                (listener as OnEventClickListener).onEventClick(item)
            }
        }

    }

    interface OnEventClickListener : RecyclerListener {
        fun onEventClick(event: Event)
    }

}
