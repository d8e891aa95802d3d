/*
 * Lists clips with a single holder type, ArchiveViewHolder, inflating the full or the compact clip
 * layout according to fullItems. The listener given to bindDetails is cast to ClipClickListener as
 * each holder is built, and a tap hands the whole ClipModel back to it. bindDetails must therefore
 * be called before the first holder is created.
 */
package live.clips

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
import com.cylara.live.domain.model.ClipModel

class ClipListAdapter(context: Context, private val fullItems: Boolean = false) :
    GenericRecyclerViewAdapter<ClipModel, BaseViewHolder<ClipModel>>(context) {
    lateinit var listener: ItemClickListener

    /**
     * viewType is ignored, and both branches build the same holder, differing only in which layout
     * they inflate.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val holder = if (fullItems)
            ArchiveViewHolder(
                inflate(
                    R.layout.item_view_clip_full,
                    parent
                ), listener as ClipClickListener
            )
        else
            ArchiveViewHolder(
                inflate(
                    R.layout.item_view_clip,
                    parent
                ), listener as ClipClickListener
            )
        return holder
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    interface ClipClickListener : ItemClickListener {
        fun onClipClick(clip: ClipModel)
    }

    /**
     * All four views are non-null, so both clip layouts must contain every one of these ids or
     * holder construction fails.
     */
    abstract class ChannelViewHolder(itemView: View) :
        BaseViewHolder<ClipModel>(itemView) {
        val imageView: AppCompatImageView =
            itemView.findViewById(R.id.iv_channel_archive)
        val titleView: AppCompatTextView =
            itemView.findViewById(R.id.tv_channel_archive_title)
        val subtitleView: AppCompatTextView =
            itemView.findViewById(R.id.tv_channel_archive_subtitle)
        val nameView: AppCompatTextView =
            itemView.findViewById(R.id.tv_channel_archive_name)
    }

    class ArchiveViewHolder(itemView: View, val listener: ClipClickListener) :
        ChannelViewHolder(itemView) {

        override fun bindItem(item: ClipModel) {
            Glide.with(itemView.context).load(item.image)
                .into(imageView)
            // Each text view is hidden with GONE when its text is empty and shown otherwise. Both
            // states are set because holders are recycled between clips.
            titleView.visibility = if (item.name.isNotEmpty()) View.VISIBLE else View.GONE
            titleView.text = item.name
            subtitleView.visibility =  if (item.program.isNotEmpty()) View.VISIBLE else View.GONE
            subtitleView.text = item.program
            nameView.visibility = if (item.channelName.isNotEmpty()) View.VISIBLE else View.GONE
            nameView.text = item.channelName
            itemView.setOnClickListener { v ->
                handleItemClick(this, item, v)
            }
        }

        private fun handleItemClick(
            holder: ArchiveViewHolder,
            item: ClipModel,
            view: View
        ) {
            // Passes the clip model itself rather than its id.
            holder.listener.onClipClick(item)
        }
    }

}
