/*
 * Renders cast-and-crew sections: each outer row shows a title, two divider lines, an optional
 * show-more button and an inner list filled by a new CastCrewItemAdapter. recyclerListener must be
 * called before the first view holder is created, with a listener that implements
 * CastCrewListener. Show-more clicks and inner item clicks both go to that listener. All inner
 * lists share one recycled view pool.
 */
package com.cylara.vod.presentation.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.button.MaterialButton
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.vod.ResourceIds
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.ViewType
import com.cylara.vod.domain.model.VodCastCrewModel

class CastCrewAdapter(context: Context) : GenericRecyclerViewAdapter(context) {

    /**
     * Reading this before recyclerListener runs throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: AdapterListener
    /**
     * One pool for every inner list, so item views scrolled out of one section can be reused by
     * another.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralContentViewHolder {
        // The cast throws ClassCastException if the listener does not implement CastCrewListener.
        return GeneralContentViewHolder(
            inflate(
                ResourceIds.layout.item_view_general_list,
                parent
            ),
            listener as CastCrewListener,
        )
    }

    inner class GeneralContentViewHolder(
        itemView: View,
        private val listener: CastCrewListener
    ) : BaseViewHolder<VodCastCrewModel>(itemView) {

        private val title: AppCompatTextView = itemView.findViewById(ResourceIds.id.title_list)
        private val showMore: MaterialButton = itemView.findViewById(ResourceIds.id.show_more_list)
        private val recyclerView: RecyclerView = itemView.findViewById(ResourceIds.id.inner_list)
        private val redLine: View = itemView.findViewById(ResourceIds.id.red_line)
        private val greyLine: View = itemView.findViewById(ResourceIds.id.grey_line)

        override fun onBind(item: VodCastCrewModel) {

            // An empty section hides the title and both lines, and clears the text so a recycled
            // row shows no stale title.
            if (item.contents.isEmpty()) {
                redLine.visibility = View.GONE
                greyLine.visibility = View.GONE
                title.visibility = View.GONE
                title.text = ""
            } else {
                redLine.visibility = View.VISIBLE
                greyLine.visibility = View.VISIBLE
                title.visibility = View.VISIBLE
                title.text = item.title
            }

            // The button depends only on showMore, so it can still show when contents is empty.
            showMore.visibility = if (item.showMore) View.VISIBLE else View.GONE
            // The click listener is set again on every bind, so it reports the id and title of the
            // item now bound.
            showMore.setOnClickListener {
                listener.onShowMoreClick(item.id, ListViewType.CAST_CREW_LIST, item.title)
            }

            // Landscape types get a two-column grid, EDITORIAL_FEATURE a two-column vertical
            // staggered grid, and any other type a single horizontal row.
            if (item.viewType == ViewType.CIRCULAR_LANDSCAPE || item.viewType == ViewType.LANDSCAPE) {
                recyclerView.layoutManager =
                    GridLayoutManager(itemView.context, 2)
            } else if (item.viewType == ViewType.EDITORIAL_FEATURE) {
                val spanCount = 2
                val staggeredGridLayoutManager =
                    StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
                // GAP_HANDLING_NONE keeps items in their positions instead of moving them to fill
                // gaps.
                staggeredGridLayoutManager.gapStrategy =
                    StaggeredGridLayoutManager.GAP_HANDLING_NONE
                recyclerView.layoutManager = staggeredGridLayoutManager
            } else {
                recyclerView.layoutManager =
                    LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            }
            // A new inner adapter is built on every bind, so the inner items are set up again each
            // time.
            val horizontalAdapter = CastCrewItemAdapter(itemView.context, item.viewType)
            recyclerView.adapter = horizontalAdapter

            horizontalAdapter.setItems(item.contents)

            recyclerView.setRecycledViewPool(viewPool)

            // Inner item clicks are forwarded by id to the outer listener's onContentClick.
            horizontalAdapter.recyclerListener(object : CastCrewItemAdapter.ContentClickListener {
                override fun onItemClick(id: String) {
                    listener.onContentClick(id)
                }
            })
        }
    }

    interface CastCrewListener : AdapterListener {
        fun onContentClick(id: String)
        fun onShowMoreClick(id: String, type: ListViewType, title: String)
    }
}
