/*
 * Lists channels by name, with a pause icon on the channel now playing and play icons on the rest.
 * Setting channels redraws the whole list. Tapping a row stores that channel's id in playingId,
 * reports the channel to the PlayListListener, then redraws, so the old and new rows swap icons.
 * bindListener must be called before the first tap, because the listener is lateinit.
 */
package live.channel.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemClickListener
import com.cylara.live.domain.model.ChannelModel
import com.cylara.player.R

class PlayListAdapter : RecyclerView.Adapter<PlayListAdapter.PlayListViewHolder>(){

    interface PlayListListener : ItemClickListener {
        fun onItemClick(item: ChannelModel)
    }

    private lateinit var listener: PlayListListener

    var channels: List<ChannelModel>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(data) {
            field = data
            notifyDataSetChanged()
        }

    var playingId: String = ""
    override fun getItemCount(): Int {
        // A null list shows as zero rows.
        return if(channels != null) channels!!.size else 0
    }
    override fun onBindViewHolder(holder: PlayListViewHolder, position: Int) {
        val channel = channels?.get(position)
        holder.title.text = channel?.name
        holder.playPause.setImageResource(
            if(playingId ==  channel?.id)
            R.drawable.ic_pause_from_list else R.drawable.ic_play_from_list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_play_list, parent, false)

        return PlayListViewHolder(itemView)
    }

    fun bindListener(listener: PlayListListener) {
        this.listener = listener
    }

    inner class PlayListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.title)

        val playPause: ImageView = itemView.findViewById(R.id.playPause)

        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens and checked against NO_POSITION, which
                // it can be while the row is being removed or the list is changing.
                val adapterPosition = this.absoluteAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // playingId is updated before the callback and redraw, so the new binding
                    // shows the pause icon on the tapped row.
                    playingId = channels?.get(adapterPosition)?.id ?: ""
                    channels?.get(adapterPosition)?.let { listener.onItemClick(it) }
                    notifyDataSetChanged()
                }
            }
        }
    }

}
