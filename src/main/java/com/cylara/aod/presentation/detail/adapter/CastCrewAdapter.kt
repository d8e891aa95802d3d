/*
 * Shows cast and crew sections as rows, each with a heading, an optional show-more button and a
 * nested list of people. The caller registers a CastCrewClickListener via recyclerListener before
 * any row is created. onBind picks a layout manager from the section's viewType, builds a fresh
 * CastCrewItemAdapter for the section's contents and forwards its item clicks to that listener.
 * One RecycledViewPool is shared by every nested list.
 */
package com.cylara.aod.presentation.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.button.MaterialButton
import com.cylara.aod.AodResources
import com.cylara.aod.domain.model.AodCastCrewModel
import com.cylara.aod.domain.model.ListViewType
import com.cylara.aod.domain.model.ViewType
import com.cylara.core.adapter.CoreRecyclerAdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter

class CastCrewAdapter(context: Context) : GenericRecyclerViewAdapter(context) {

    private lateinit var listener: CoreRecyclerAdapterListener
    /**
     * A single pool for all nested lists of this adapter, attached in onBind, so inner item views
     * that leave one section can be reused by another.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun recyclerListener(listener: CoreRecyclerAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralContentViewHolder {

        // The cast throws if the registered listener is not a CastCrewClickListener, and reading
        // it before recyclerListener has run throws because it is lateinit.
        return GeneralContentViewHolder(
            inflate(AodResources.layout.item_view_general_list, parent),
            listener as CastCrewClickListener
        )
    }

    interface CastCrewClickListener : CoreRecyclerAdapterListener {
        fun onCastCrewItemClick(id: String)
        fun onShowMoreClick(id: String, listViewType: ListViewType, title: String)
    }

    inner class GeneralContentViewHolder(itemView: View, private val listener: CastCrewClickListener) :
        BaseViewHolder<AodCastCrewModel>(itemView) {
        private val title: AppCompatTextView
        private val showMore: MaterialButton
        private val recyclerView: RecyclerView
        private val redLine: View
        private val greyLine: View


        init {
            title = itemView.findViewById(AodResources.id.title_list)
            showMore = itemView.findViewById(AodResources.id.show_more_list)
            recyclerView = itemView.findViewById(AodResources.id.inner_list) as RecyclerView
            redLine = itemView.findViewById(AodResources.id.red_line)
            greyLine = itemView.findViewById(AodResources.id.grey_line)

        }

        override fun onBind(item: AodCastCrewModel) {

            // An empty section hides its heading and both divider lines and clears the title text,
            // so a recycled row does not show a stale heading.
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


            // Show-more visibility depends only on item.showMore, not on whether contents is
            // empty.
            showMore.visibility = if (item.showMore)
                View.VISIBLE
            else
                View.GONE

            showMore.setOnClickListener {
                // Always reports CAST_CREW_LIST as the list type, together with the section's id
                // and title.
                listener.onShowMoreClick(item.id, ListViewType.CAST_CREW_LIST, item.title)
            }

            // CIRCULAR_LANDSCAPE and LANDSCAPE both give a two-column grid, EDITORIAL_FEATURE
            // gives a two-column vertical staggered grid, and any other type gives a horizontal
            // row.
            when (item.viewType) {
                ViewType.CIRCULAR_LANDSCAPE -> {
                    recyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
                }
                ViewType.LANDSCAPE -> {
                    recyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
                }
                ViewType.EDITORIAL_FEATURE -> {
                    recyclerView.layoutManager =
                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                            .apply {
                                // GAP_HANDLING_NONE leaves items where they were first placed
                                // instead of moving them to close gaps between spans.
                                gapStrategy =
                                    StaggeredGridLayoutManager.GAP_HANDLING_NONE
                            }
                }
                else -> {
                    recyclerView.layoutManager =
                        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                }

            }

            // A new adapter is built on every bind, so the nested list never keeps items or click
            // handling from the section the row showed before.
            val adapter =
                CastCrewItemAdapter(itemView.context, item.viewType)
            recyclerView.adapter = adapter
            adapter.setItems(item.contents)
            recyclerView.setRecycledViewPool(viewPool)
            adapter.recyclerListener(object : CastCrewItemAdapter.ItemClickListener {
                override fun onItemClick(id: String) {
                    listener.onCastCrewItemClick(id)
                }
            })


        }
    }

}
