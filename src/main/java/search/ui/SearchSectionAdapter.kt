/*
 * Shows a list of search result sections, one SearchModel per row. Each row holds a title, an
 * optional show-more button and a nested RecyclerView filled by a ContentAdapter. bind picks the
 * inner layout manager, builds a new ContentAdapter from the section's viewType and listType, and
 * hands it the section's contents. Content taps travel from the inner view holders through an
 * anonymous ContentClickListener to the SectionListener stored here, which bindDetails must set
 * before any row is created.
 */
package search.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.google.android.material.button.MaterialButton
import com.cylara.search.R
import com.cylara.search.domain.model.ListViewType
import com.cylara.search.domain.model.SearchContentModel
import com.cylara.search.domain.model.SearchModel
import com.cylara.search.domain.model.ViewType

class SearchSectionAdapter(val context: Context) :
    GenericRecyclerViewAdapter<SearchModel>(context) {

    /**
     * onCreateViewHolder casts this to SectionListener, so it must be set through bindDetails
     * first and must implement SectionListener.
     */
    private lateinit var listener: ItemClickListener

    /**
     * Receives show-more taps from the rows, plus the content taps forwarded from every inner
     * ContentAdapter.
     */
    interface SectionListener : ItemClickListener {
        fun onShowMoreClick(id: String, listType: ListViewType, title: String)
        fun onContentClick(item: SearchContentModel, view: View)
        fun onContentSecondaryClick(item: SearchContentModel, view: View)
    }

    // Shared by all inner lists so their view holders can be reused
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(
            inflate(R.layout.item_view_general_list, parent),
            listener as SectionListener
        )
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    inner class SectionViewHolder(itemView: View, private val listener: SectionListener) :
        BaseViewHolder<SearchModel>(itemView) {
        private val titleView: AppCompatTextView = itemView.findViewById(R.id.title_list)
        /**
         * Captured once when the holder is built, before bind recolors the title, so a recycled
         * holder that was white at position 0 can be restored.
         */
        private val defaultTitleColors = titleView.textColors
        private val showMoreButton: MaterialButton = itemView.findViewById(R.id.show_more_list)
        private val innerRecyclerView: RecyclerView = itemView.findViewById(R.id.inner_list)
        private val redLine: View = itemView.findViewById(R.id.red_line)
        private val greyLine: View = itemView.findViewById(R.id.grey_line)


        override fun bind(item: SearchModel) {
            // Only the section at position 0 has a white title; other positions get back the
            // layout's color.
            if (adapterPosition == 0) {
                titleView.setTextColor(ContextCompat.getColor(context, com.cylara.vod.R.color.white))
            } else {
                titleView.setTextColor(defaultTitleColors)
            }
            // A section with no contents hides its title and both divider lines and clears the
            // text. The else branch turns them all back on, so a recycled row never keeps the
            // previous section's state.
            if (item.contents.isEmpty()) {
                redLine.visibility = View.GONE
                greyLine.visibility = View.GONE
                titleView.visibility = View.GONE
                titleView.text = ""
            } else {
                redLine.visibility = View.VISIBLE
                greyLine.visibility = View.VISIBLE
                titleView.visibility = View.VISIBLE
                titleView.text = item.title
            }
            // The click handler is set whether or not the button shows; it reports the section's
            // id, listType and title.
            showMoreButton.apply {
                visibility = if (item.showMore) View.VISIBLE else View.GONE
                setOnClickListener {
                    listener.onShowMoreClick(item.id, item.listType, item.title)
                }
            }
            // Landscape kinds get a horizontal grid of 3 rows that scrolls sideways. Editorial
            // features get a vertical staggered grid of 2 columns. Every other kind gets a single
            // horizontal row.
            val layoutManager = when {
                item.viewType === ViewType.CIRCULAR_LANDSCAPE || item.viewType === ViewType.LANDSCAPE -> {
                    GridLayoutManager(itemView.context, 3, GridLayoutManager.HORIZONTAL, false)
                }
                item.viewType === ViewType.EDITORIAL_FEATURE -> {
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).also {
                        it.n3(0)
                    }
                }
                else -> LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }

            // A new adapter is made on every bind, because ContentAdapter takes its card style
            // from viewType in its constructor and applies it to all its items.
            val adapter =
                ContentAdapter(itemView.context, item.viewType, item.listType)
            innerRecyclerView.layoutManager = layoutManager
            innerRecyclerView.adapter = adapter
            adapter.setItems(item.contents)
            innerRecyclerView.setRecycledViewPool(recycledViewPool)
            // Forwards both inner callbacks to this row's SectionListener unchanged. The item
            // parameter here shadows the section item.
            adapter.listener = object : ContentAdapter.ContentClickListener {
                override fun onContentClick(item: SearchContentModel, view: View) {
                    listener.onContentClick(item, view)
                }

                override fun onContentSecondaryClick(item: SearchContentModel, view: View) {
                    listener.onContentSecondaryClick(item, view)
                }

            }
        }

    }

}
