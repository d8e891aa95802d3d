/*
 * Binds episode models into track rows of a RecyclerView, each showing a name and duration and
 * reporting taps to a listener. The caller registers a TrackClickListener through
 * recyclerListener, onCreateViewHolder hands that listener to every new row, and onBind wires the
 * row's taps back to the episode it currently shows.
 */
package com.cylara.aod.presentation.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.cylara.aod.AodResources
import com.cylara.aod.domain.model.AodEpisodeModel
import com.cylara.core.adapter.CoreRecyclerAdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter

class AodTrackAdapter(context: Context) :
    GenericRecyclerViewAdapter(context) {

    /**
     * Set only through recyclerListener, which must run before the first holder is created, or the
     * lateinit read in onCreateViewHolder throws.
     */
    private lateinit var listener: CoreRecyclerAdapterListener

    override fun recyclerListener(listener: CoreRecyclerAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseContentViewHolder {
        // viewType is not consulted, so every row uses the same layout; the cast throws if the
        // registered listener does not implement TrackClickListener.
        return ItemLandscape(
            inflate(AodResources.layout.aod_item_track, parent), listener as TrackClickListener
        )
    }

    interface TrackClickListener : CoreRecyclerAdapterListener {
        fun onEpisodeClick(episode: AodEpisodeModel)
        fun onAddToPlaylist(id: String)

    }

    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<AodEpisodeModel>(itemView) {

        /**
         * Nullable because findViewById returns null when the inflated layout lacks the id; onBind
         * uses safe calls, so missing views are skipped.
         */
        val titleTrack: AppCompatTextView?
        val lengthDuration: AppCompatTextView?
        val aodEpisodeContainer: CardView?
        val aodPlay: AppCompatImageView?
        val addPlaylist: AppCompatImageView?
        init {
            titleTrack = itemView.findViewById(AodResources.id.title_track)
            lengthDuration = itemView.findViewById(AodResources.id.length_duration)
            aodEpisodeContainer = itemView.findViewById(AodResources.id.aodEpisodeContainer)
            aodPlay = itemView.findViewById(AodResources.id.aod_play)
            addPlaylist = itemView.findViewById(AodResources.id.add_playlist)

        }



    }

    inner class ItemLandscape(itemView: View, private val onItemClick: TrackClickListener) :
        BaseContentViewHolder(itemView) {

        override fun onBind(item: AodEpisodeModel) {
            titleTrack?.text = item.name
            lengthDuration?.text = "${(item.duration / 60).toDouble()}" + "دقیقه"

            // Click listeners are replaced on every bind so a recycled row reports its current
            // episode; the play icon and the whole card both trigger onEpisodeClick.
            aodPlay?.setOnClickListener {
                onItemClick.onEpisodeClick(item)
            }
            aodEpisodeContainer?.setOnClickListener {
                onItemClick.onEpisodeClick(item)
            }

            addPlaylist?.setOnClickListener {
                onItemClick.onAddToPlaylist(item.id)

            }



        }
    }
}
