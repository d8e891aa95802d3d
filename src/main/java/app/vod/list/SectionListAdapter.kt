/*
 * Shows cast-and-crew sections, each with a title bar, an optional show-more button and a nested
 * list of contents. Each bind picks a layout manager from the section's ViewType and builds a
 * fresh ContentAdapter for that type. It then fills that adapter with the section's contents and
 * routes its content clicks to the SectionListener. bindDetails must supply a SectionListener
 * before rows are created, because onCreateViewHolder casts it. All nested lists share one
 * recycled view pool.
 */
package app.vod.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.google.android.material.button.MaterialButton
import com.cylara.vod.R
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.ViewType
import com.cylara.vod.domain.model.VodCastCrewModel

class SectionListAdapter(context: Context) : GenericRecyclerViewAdapter<VodCastCrewModel>(context) {

    // Shared by all inner lists
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Cast to SectionListener in onCreateViewHolder, so bindDetails must set it before the first
     * row is created.
     */
    private lateinit var listener: ItemClickListener


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionViewHolder {
        val view = inflate(
            R.layout.item_view_general_list,
            parent
        )

        return SectionViewHolder(view, listener as SectionListener)
    }

    inner class SectionViewHolder(
        itemView: View,
        private val listener: SectionListener
    ) : BaseViewHolder<VodCastCrewModel>(itemView) {

        private val titleView = itemView.findViewById<AppCompatTextView>(R.id.title_list)
        private val showMoreButton = itemView.findViewById<MaterialButton>(R.id.show_more_list)
        private val innerRecyclerView = itemView.findViewById<RecyclerView>(R.id.inner_list)
        private val redLineView = itemView.findViewById<View>(R.id.red_line)
        private val greyLineView = itemView.findViewById<View>(R.id.grey_line)


        /**
         * A section with no contents hides the title and both divider lines; a non-empty section
         * shows them with its title. The text is cleared in the empty case so a recycled row shows
         * no stale title.
         */
        override fun bind(item: VodCastCrewModel) {

            if (item.contents.isEmpty()) {
                redLineView.visibility = View.GONE
                greyLineView.visibility = View.GONE
                titleView.visibility = View.GONE
                titleView.text = ""
            } else {
                redLineView.visibility = View.VISIBLE
                greyLineView.visibility = View.VISIBLE
                titleView.visibility = View.VISIBLE
                titleView.text = item.title
            }

            // Visibility follows item.showMore alone, so the button can appear even for a section
            // with no contents.
            showMoreButton.visibility = if (item.showMore)
                View.VISIBLE
            else
                View.GONE

            // The click always reports CAST_CREW_LIST as the list type, together with this
            // section's id and title.
            showMoreButton.setOnClickListener {
                listener.onShowMore(
                    listId = item.id,
                    listViewType = ListViewType.CAST_CREW_LIST,
                    listTitle = item.title
                )
            }

            // LANDSCAPE or CIRCULAR_LANDSCAPE gives a two-column grid, and EDITORIAL_FEATURE a
            // two-span vertical staggered grid. Any other type, for example PORTRAIT, gives a
            // horizontal, non-reversed row. A new layout manager is created on every bind.
            when (item.viewType) {
                ViewType.CIRCULAR_LANDSCAPE,
                ViewType.LANDSCAPE -> {
                    innerRecyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
                }
                ViewType.EDITORIAL_FEATURE -> {
                    innerRecyclerView.layoutManager =
                        StaggeredGridLayoutManager(
                            2,
                            StaggeredGridLayoutManager.VERTICAL
                        ).apply { n3(0) }
                }
                else -> {
                    innerRecyclerView.layoutManager =
                        LinearLayoutManager(
                            itemView.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                }
            }

            // A new ContentAdapter is built on every bind with the section's ViewType, so all
            // items in one section share one holder style.
            val contentAdapter = ContentAdapter(
                context = itemView.context,
                parentViewType = item.viewType
            )

            innerRecyclerView.adapter = contentAdapter
            contentAdapter.addItems(item.contents)
            // The pool is a single instance on the outer adapter, so holders created for one
            // section can be reused by another section's inner list when their type codes match.
            // ContentAdapter maps each code to a fixed holder class.
            innerRecyclerView.setRecycledViewPool(recycledViewPool)
            // ContentAdapter casts this listener when it creates holders, so it must be assigned
            // before the inner list creates any. This wrapper forwards each content id to the
            // section's own listener.
            contentAdapter.listener = object :
                ContentAdapter.ContentListener {
                override fun onContentClick(id: String) {
                    listener.onContentClick(id)
                }
            }

        }
    }

    /**
     * Forwards to onCreateViewHolder, so both creation paths give the same SectionViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return onCreateViewHolder(parent, viewType)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * onContentClick serves taps inside the nested lists, and onShowMore serves the section's
     * show-more button.
     */
    interface SectionListener : ItemClickListener {
        fun onContentClick(id: String)
        fun onShowMore(listId: String, listViewType: ListViewType, listTitle: String)
    }
}
