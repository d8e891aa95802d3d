/*
 * Shows a list of PlayItem rows, each with its title and a play or pause icon, and tracks the
 * playing item by its id. setData replaces the list and redraws every row. Tapping a row stores
 * that item's id in playingId, reports the position to the listener given through
 * recyclerListener, and redraws all rows so the tapped one shows pause and the rest show play.
 */
package com.cylara.player.presentation.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import playlist.PlayItem

import com.cylara.core.adapter.AdapterListener
import com.cylara.player.R

class PlayListAdapter : RecyclerView.Adapter<PlayListAdapter.Holder>() {

    /**
     * Set only through recyclerListener, which must run before any row is tapped, because reading
     * this lateinit field earlier throws.
     */
    private lateinit var listener: OnItemClickListener
    var playingId: String = ""
    private var _data: List<PlayItem>? = null

    override fun getItemCount(): Int = _data?.size ?: 0

    fun recyclerListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setData(data: List<PlayItem>) {
        this._data = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = _data?.get(position)
        holder.title.text = item?.title
        holder.playPause.setImageResource(
            if (playingId == item?.id) {
                R.drawable.ic_pause_from_list
            } else {
                R.drawable.ic_play_from_list
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_play_list, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)!!
        val playPause: ImageView = itemView.findViewById(R.id.playPause)!!

        init {
            itemView.setOnClickListener {
                // A holder that was removed or is waiting for a rebind has no position, so the tap
                // is ignored rather than used as a list index.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val model = _data?.get(adapterPosition)
                playingId = model?.id ?: ""
                _data?.get(adapterPosition)?.let {
                    // The listener is called only when the list has an item at this position.
                    // playingId has already been updated at that point.
                    listener.onItemClick(adapterPosition)
                }
                notifyDataSetChanged()
            }
        }

    }

    interface OnItemClickListener : AdapterListener {
        fun onItemClick(position: Int)
    }
}
