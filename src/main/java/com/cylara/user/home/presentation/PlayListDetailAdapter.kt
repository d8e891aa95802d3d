/*
 * Shows playlist entries as rows with a title, an artist and a duration, and forwards play and
 * delete taps to a PlayListListener. The host must hand a listener to recyclerListener before any
 * rows are created, because onCreateViewHolder passes it into each VodPortrait holder. Each holder
 * sets new click handlers on every bind, so a tap acts on the item the row currently shows.
 */
package com.cylara.user.home.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.user.R
import com.cylara.user.home.data.entity.PlaylistEntity

class PlayListDetailAdapter(context: Context) : GenericRecyclerViewAdapter(context) {


    /**
     * Stays unset until recyclerListener runs, so creating a holder before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: AdapterListener

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PlaylistEntity> {
        val view = inflate(R.layout.item_view_user_playlist, parent)
        // The cast throws ClassCastException unless the registered listener implements
        // PlayListListener.
        return VodPortrait(view, listener as PlayListListener)
    }


    inner class VodPortrait(itemView: View, private val listener: PlayListListener) :
        BaseViewHolder<PlaylistEntity>(itemView) {

        /**
         * A view the layout lacks is null, and its binding step is then skipped.
         */
        private val itemTitle: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)
        private val itemArtist: AppCompatTextView? = itemView.findViewById(R.id.artist_name)
        private val itemLenght: AppCompatTextView? = itemView.findViewById(R.id.length)
        private val playRecord: AppCompatImageView? = itemView.findViewById(R.id.play_record)
        private val deleteRecord: AppCompatImageView? = itemView.findViewById(R.id.delete_record)


        @SuppressLint("SetTextI18n")
        override fun onBind(item: PlaylistEntity) {

            // A null name throws here. An empty name clears the title, so a recycled row does not
            // keep the previous item's title.
            if (item.name!!.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            itemArtist?.text = item.castName
            // elapsed time is given in seconds and shown as hour:minute:second
            val elapsed = item.elapsetime.toInt()
            val second = elapsed.rem(60)
            // For 3725 seconds: second is 5, minute is 62 % 60 = 2 and hour is 1, shown as "1:2:5"
            // with no zero padding; hours do not wrap, so 90000 gives "25:0:0".
            val minute = elapsed / 60 % 60
            val hour = elapsed / 60 / 60
            itemLenght?.text = "$hour:$minute:$second"

            playRecord?.setOnClickListener {
                listener.onPlayClick(item.id!!, item.type!!.toInt(), item.name)
            }

            deleteRecord?.setOnClickListener {
                // adapterPosition is read at tap time, not bind time, so it follows moves; it is
                // -1 if the row is no longer in the adapter.
                listener.onDeleteClick(item.id!!, adapterPosition)
            }

            // Tapping anywhere on the row does the same as the play button.
            itemView.setOnClickListener {
                listener.onPlayClick(item.id!!, item.type!!.toInt(), item.name)
            }
        }
    }

    interface PlayListListener : AdapterListener {
        fun onItemClick(id: String, position: Int)
        fun onPlayClick(id: String, type: Int, name: String)
        fun onDeleteClick(id: String, position: Int)
    }
}
