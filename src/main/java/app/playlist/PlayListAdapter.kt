/*
 * Shows media items in a RecyclerView and marks the item whose mediaId equals selectedUrl with a
 * pause icon, while all other rows get a play icon. Tapping a row stores that item's mediaId as
 * the selection, passes the row's position to the listener, and rebinds every row so that only one
 * row shows pause. setListener must be called before any row is tapped, and submitItems replaces
 * the whole list at once.
 */
package app.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemClickListener
import app.player.MediaItem
import com.cylara.player.R

class PlayListAdapter :
    RecyclerView.Adapter<PlayListAdapter.Holder>() {
    interface PlayListListener : ItemClickListener {
        fun onItemSelected(pos: Int)
    }

    var selectedUrl = ""

    /**
     * lateinit, so a tap before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: PlayListListener

    private var items: List<MediaItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_play_list, parent, false)
        return Holder(v)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items?.get(position)

        holder.title.text = item?.title

        holder.playPause.setImageResource(if (selectedUrl == item?.mediaId) {
            R.drawable.ic_pause_from_list
        } else {
            R.drawable.ic_play_from_list
        })
    }

    fun setListener(listener: PlayListListener) {
        this.listener = listener
    }

    fun submitItems(data: List<MediaItem>) {
        items = data
        notifyDataSetChanged()
    }


    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.title)!!

        val playPause: ImageView = itemView.findViewById(R.id.playPause)!!


        init {

            itemView.setOnClickListener {

                val pos = adapterPosition
                // Ignores taps that arrive while the holder is detached or while its position is
                // waiting for a layout pass.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedUrl = items?.get(pos)?.mediaId ?: ""

                if (items?.get(pos) != null)
                    listener.onItemSelected(pos)

                // A full refresh is needed so that the previously selected row switches back to
                // the play icon.
                notifyDataSetChanged()
            }
        }
    }
}
