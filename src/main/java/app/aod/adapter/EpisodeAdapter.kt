/*
 * Binds AodEpisodeModel items into one track layout that shows each episode's name and duration.
 * Play, card and add-to-playlist taps go to an EpisodeClickListener. bindDetails must store that
 * listener before holders are created, since onCreateViewHolder casts it and reading the lateinit
 * field earlier throws.
 */
package app.aod.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodEpisodeModel

class EpisodeAdapter(context: Context) : GenericRecyclerViewAdapter<AodEpisodeModel, BaseViewHolder<AodEpisodeModel>>(
    context
) {
    lateinit var listener: ItemClickListener

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<AodEpisodeModel> {
        return onCreateViewHolder(parent,viewType)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EpisodeViewHolder {
        // Every viewType gets the same EpisodeItemViewHolder.
        return EpisodeItemViewHolder(inflate(R.layout.aod_item_track,parent),listener as EpisodeClickListener)
    }

    abstract inner class EpisodeViewHolder(itemView: View):BaseViewHolder<AodEpisodeModel>(itemView){
         /**
          * All views are nullable, so a layout missing any of them just skips that part of
          * binding.
          */
         val titleView: AppCompatTextView? = itemView.findViewById(R.id.title_track)
         val durationView: AppCompatTextView? = itemView.findViewById(R.id.length_duration)
         val containerView: CardView? = itemView.findViewById(R.id.aodEpisodeContainer)
         val playButton: AppCompatImageView? = itemView.findViewById(R.id.aod_play)
         val addPlaylistButton: AppCompatImageView? = itemView.findViewById(R.id.add_playlist)
    }

    inner class EpisodeItemViewHolder(itemView: View,val onItemClick: EpisodeClickListener):EpisodeViewHolder(itemView){
        override fun bindItem(item: AodEpisodeModel) {
            titleView?.text = item.name
            // Divides duration by 60, converts the result to Double and appends the unit text. If
            // duration is an Int, 150 gives 150/60 = 2 and shows 2.0.
            durationView?.text = "${(item.duration/60).toDouble()}دقیقه"

            playButton?.setOnClickListener { onItemClick.onEpisodeClick(item) }
            // The play button and the whole card trigger the same callback with the full episode,
            // while add-to-playlist passes only its id.
            containerView?.setOnClickListener { onItemClick.onEpisodeClick(item) }
            addPlaylistButton?.setOnClickListener { onItemClick.onAddToPlaylist(item.id) }
            }
    }


    interface EpisodeClickListener:ItemClickListener{
        fun onEpisodeClick(episode:AodEpisodeModel)
        fun onAddToPlaylist(id:String)
    }
}
