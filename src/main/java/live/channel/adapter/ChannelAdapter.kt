/*
 * Shows channels as image tiles with an optional name and reports a tap on a tile to a
 * ChannelListener. One kind of view holder is made from item_view_channel. Each binding loads the
 * channel image with Glide and points both the row and its image at the same callback. bindDetails
 * stores the listener untyped, and it is cast only when holders are created, so it must be set,
 * and be a ChannelListener, before the list first lays out.
 */
package live.channel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.cylara.live.R
import com.cylara.live.domain.model.ChannelModel

class ChannelAdapter @JvmOverloads constructor(
    context: Context
) : GenericRecyclerViewAdapter<ChannelModel, BaseViewHolder<ChannelModel>>(context) {

    abstract inner class ChannelViewHolder(itemView: View) :
        BaseViewHolder<ChannelModel>(itemView) {
        val image: AppCompatImageView = itemView.findViewById(R.id.item_image)
        /**
         * Nullable so a layout without this view still binds; the safe calls below then skip the
         * name.
         */
        val title: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)
    }

    inner class ChannelItemViewHolder(itemView: View, private val listener: ChannelListener) :
        ChannelViewHolder(itemView) {
        override fun bindItem(item: ChannelModel) {

            if (item.name.isNotEmpty()) {
                title?.text = item.name
                title?.visibility = View.VISIBLE
            } else {
                title?.visibility = View.GONE
            }

            Glide.with(itemView.context).load(item.imageUrl).into(image)

            image.isClickable = false
            itemView.setOnClickListener {
                listener.onItemClick(item)
            }
            image.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    interface ChannelListener : ItemClickListener {
        fun onItemClick(item: ChannelModel)
    }


    lateinit var listener: ItemClickListener

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val view = inflate(R.layout.item_view_channel, parent)
        // Throws if bindDetails has not run yet or was given a listener that is not a
        // ChannelListener.
        return ChannelItemViewHolder(view, listener as ChannelListener)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

}
