/*
 * Lists playlist records with their title, artist and elapsed time, and routes play, delete and
 * row taps to a PlaylistListener. bindDetails must store the listener before holders are created,
 * because createItemViewHolder casts it. The play button and the whole row both call onPlayRecord,
 * while the delete button calls onDeleteRecord with the holder's current position.
 */
package com.cylara.user.home.presentation

import adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.adapter.ItemClickListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cylara.user.R
import com.cylara.user.home.data.entity.PlaylistEntity

class PlaylistAdapter(context: Context, @Suppress("UNUSED_PARAMETER") viewType: Int) : BaseListAdapter<PlaylistEntity>(context = context) {

    interface PlaylistListener : ItemClickListener {
        fun onDeleteRecord(id: String, position: Int)
        fun onItemSelected(id: String, position: Int)
        fun onPlayRecord(id: String, type: Int, name: String)
    }

    inner class PlaylistViewHolder(
        itemView: View,
        private val listener: PlaylistListener
    ) : BaseViewHolder<PlaylistEntity>(itemView) {

        private val titleView = itemView.findViewById<AppCompatTextView>(R.id.item_content_title)
        private val artistView = itemView.findViewById<AppCompatTextView>(R.id.artist_name)
        private val lengthView = itemView.findViewById<AppCompatTextView>(R.id.length)
        private val playView = itemView.findViewById<AppCompatImageView>(R.id.play_record)
        private val deleteView = itemView.findViewById<AppCompatImageView>(R.id.delete_record)

        override fun bindItem(item: PlaylistEntity) {
            // A null name throws here; an empty one clears the title, so a recycled row does not
            // keep the previous item's title.
            val name = item.name!!
            titleView?.text = name
            artistView?.text = item.castName
            // Elapsed time is given in seconds and shown as hours:minutes:seconds
            val length = item.elapsetime.toInt()
            // For 3725 seconds, second is 5, totalMinutes is 62, min is 2 and hour is 1, which
            // gives "1:2:5".
            val second = length % 60
            val totalMinutes = length / 60
            val min = totalMinutes % 60
            val hour = totalMinutes / 60
            lengthView?.text = "$hour:$min:$second"

            playView?.setOnClickListener {
                // id and type are unwrapped only on tap, so a null id or type throws when the row
                // is tapped, not when it is bound.
                listener.onPlayRecord(item.id!!, item.type!!.toInt(), name)
            }

            deleteView?.setOnClickListener {
                // adapterPosition is read at tap time, so it follows moves made since binding, and
                // it is RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.onDeleteRecord(item.id!!, adapterPosition)
            }

            itemView.setOnClickListener {
                listener.onPlayRecord(item.id!!, item.type!!.toInt(), name)
            }
        }
    }

    lateinit var listener: ItemClickListener

    override fun createItemViewHolder(parent: ViewGroup,
                                      viewType: Int): BaseViewHolder<PlaylistEntity> {
        val view = inflate(R.layout.item_view_user_playlist, parent)
        // Throws if bindDetails has not run or the listener is not a PlaylistListener.
        return PlaylistViewHolder(view, listener as PlaylistListener)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }
}
