/*
 * Shows a list of Crew entries in one landscape-style row layout, each with name, role and image,
 * and passes taps on to a CrewListener. bindDetails stores the listener, and onCreateViewHolder
 * casts it to CrewListener for every holder, so it must be set first.
 */
package app.vod.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.cylara.vod.R
import com.cylara.vod.domain.model.Crew

class CrewListAdapter(context: Context) : GenericRecyclerViewAdapter<Crew, BaseViewHolder<Crew>>(
    context
) {

    /**
     * Private, so within this class bindDetails is the only way to set it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ItemClickListener

    /**
     * Accepts an Int, discards it and delegates to the primary constructor, so the adapter behaves
     * the same with either constructor.
     */
    constructor(context: Context, @Suppress("UNUSED_PARAMETER") ignored: Int) : this(context)

    /**
     * viewType is not read: every position gets the same layout and a CrewItemViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CrewViewHolder {
        val view = inflate(
            R.layout.item_view_general_content_landscape,
            parent
        )

        return CrewItemViewHolder(
            view,
            listener as CrewListener
        )
    }

    inner class CrewItemViewHolder(
        itemView: View,
        private val listener: CrewListener
    ) : CrewViewHolder(itemView) {

        /**
         * Name and role are written on every bind with no empty check, so a recycled row never
         * keeps the previous member's text.
         */
        override fun bindItem(item: Crew) {

            titleView?.text = item.name

            subTitleView?.text = item.role

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            itemView.setOnClickListener {
                listener.onCrewClick(item.id)
            }

        }

    }

    /**
     * item_image is required by its non-null type. The title and sub-title views may be absent
     * from the layout, in which case the ?. assignments are skipped.
     */
    abstract inner class CrewViewHolder(itemView: View) :
        BaseViewHolder<Crew>(itemView) {

        protected val image: AppCompatImageView = itemView.findViewById(R.id.item_image)
        protected val titleView: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_title)
        protected val subTitleView: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_sub_title)

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CrewViewHolder {
        return onCreateViewHolder(parent, viewType)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    interface CrewListener : ItemClickListener {
        fun onCrewClick(id: String)
    }

}
