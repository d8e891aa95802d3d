/*
 * Shows AodCrewModel items in a RecyclerView, one landscape content row per item with name, role
 * and an image loaded through Glide from the item's URL. bindDetails stores the click listener,
 * createItemViewHolder casts it to CrewClickListener and hands it to each holder, and a tap on a
 * row reports the bound item's id through onCrewClick. So the listener must be bound, and must be
 * a CrewClickListener, before the first holder is created.
 */
package app.aod.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodCrewModel

class AodCrewAdapter(context: Context) : GenericRecyclerViewAdapter<AodCrewModel, BaseViewHolder<AodCrewModel>>(context) {

    /**
     * Set only through bindDetails; reading it earlier, as createItemViewHolder does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ItemClickListener

    abstract class CrewViewHolder internal constructor(itemView: View) :
        BaseViewHolder<AodCrewModel>(itemView) {

        internal val imageView: AppCompatImageView =
            itemView.findViewById(R.id.item_image)

        internal val titleView: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_title)

        internal val subtitleView: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_sub_title)
    }

    class CrewItemViewHolder internal constructor(
        itemView: View,
        private val listener: CrewClickListener
    ) :
        CrewViewHolder(itemView) {
        override fun bindItem(item: AodCrewModel) {
            titleView?.text = item.name
            subtitleView?.text = item.role
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(imageView)

            // Replaced on every bind, so a recycled row reports the id of the item it currently
            // shows.
            itemView.setOnClickListener {
                listener.onCrewClick(item.id)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CrewViewHolder {
        val view =
            inflate(R.layout.item_view_general_content_landscape, parent)
        return CrewItemViewHolder(view, listener as CrewClickListener)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    interface CrewClickListener :
        ItemClickListener {
        fun onCrewClick(crewId: String)
    }

}
