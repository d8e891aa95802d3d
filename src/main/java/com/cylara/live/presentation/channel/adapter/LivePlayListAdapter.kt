/*
 * Lists channels as rows with a play or pause icon, marking the one whose id matches playingId.
 * setData swaps the whole list and redraws it. A tap on a row sets playingId to that row's
 * channel, passes the channel to the listener and redraws every row. recyclerListener must be
 * called before the first tap, or the lateinit listener throws.
 */
package com.cylara.live.presentation.channel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.core.adapter.AdapterListener
import com.cylara.live.domain.model.ChannelModel
import com.cylara.player.PlayerResources

class LivePlayListAdapter : RecyclerView.Adapter<LivePlayListAdapter.Holder>() {
    private var _data: List<ChannelModel>? = null
    private lateinit var listener: PlayListItemListener

    /**
     * Compared with each row's id when binding. Changing it from outside only takes effect after
     * the rows are rebound.
     */
    var playingId = ""

    val data get() = _data

    override fun getItemCount(): Int {
        return _data?.size ?: 0
    }

    fun recyclerListener(listener: PlayListItemListener){
        this.listener = listener
    }

    fun setData(data: List<ChannelModel>) {
        _data = data
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Positions come from getItemCount, which is 0 while _data is null, so binding only runs
        // for indexes inside the list.
        val model = _data?.get(position)
        holder.title.text = model?.name

        val image = if (playingId == model?.id) PlayerResources.drawable.ic_pause_from_list
            else PlayerResources.drawable.ic_play_from_list

        holder.playPause.setImageResource(image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(
            PlayerResources.layout.item_play_list,
            parent,
            false
        )
        return Holder(view)
    }

    interface PlayListItemListener: AdapterListener {
        fun onPlayListItemSelected(channel: ChannelModel)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(PlayerResources.id.title)
        val playPause: ImageView = itemView.findViewById(PlayerResources.id.playPause)

        init {
            itemView.setOnClickListener {
                // Taps that arrive while the row has no adapter position, such as during removal,
                // are ignored.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    // Example: rows A and B with A playing; tapping B sets playingId to B's id,
                    // then the full redraw shows pause on B and play on A.
                    playingId = _data?.get(absoluteAdapterPosition)?.id ?: ""
                    _data?.get(absoluteAdapterPosition)?.let { listener.onPlayListItemSelected(it) }
                    notifyDataSetChanged()
                }
            }
        }
    }
}
