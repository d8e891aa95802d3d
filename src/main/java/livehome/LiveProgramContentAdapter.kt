/*
 * Shows a horizontal list of program tiles that all use one rectangle layout and one holder type.
 * Each bind sets the title and image from a LiveProgramModel. It also wires a tap to the
 * ProgramClickListener that was current when the holder was created.
 */
package livehome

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
import com.cylara.live.domain.model.LiveProgramModel

class LiveProgramContentAdapter(context: Context) : GenericRecyclerViewAdapter<LiveProgramModel, BaseViewHolder<LiveProgramModel>>(context) {

    /**
     * Must be set before createItemViewHolder runs, because that method casts it to
     * ProgramClickListener.
     */
    lateinit var listener: ItemClickListener

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    interface ProgramClickListener : ItemClickListener {
        fun onProgramClick(programType: Int, model: LiveProgramModel, view: View?)
    }

    abstract inner class ProgramViewHolder(itemView: View) : BaseViewHolder<LiveProgramModel>(itemView) {
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.item_image)
        private val titleView: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)

        fun getImageView(): AppCompatImageView {
            return imageView
        }

        fun getTitleView(): AppCompatTextView? {
            return titleView
        }
    }

    inner class LandscapeProgramViewHolder(itemView: View, private val onItemClick: ProgramClickListener) :
        ProgramViewHolder(itemView) {
        override fun bindItem(item: LiveProgramModel) {
            // The title view is hidden for an empty name and keeps its old text, which is replaced
            // only when the name is non-empty.
            getTitleView()?.visibility = if (item.name.isNotEmpty()) View.VISIBLE else View.GONE

            if (item.name.isNotEmpty()) {
                getTitleView()?.text = item.name
            }

            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(getImageView())

            // Sends the item's programType, the model and the title view. The title view is null
            // when the layout has no item_content_title.
            itemView.setOnClickListener {
                onItemClick.onProgramClick(item.programType, item, getTitleView())
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        val view = inflate(R.layout.item_view_general_content_rectangle, parent)
        return LandscapeProgramViewHolder(view, listener as ProgramClickListener)
    }
}
