/*
 * Renders a vertical list of search sections, each row holding a title, an optional show-more
 * button and a nested list of content items. The outer adapter keeps a listener set through
 * recyclerListener. That call must come before any view holder is created, because
 * onCreateViewHolder reads the listener and casts it to ItemEventListener. On each bind, the
 * holder picks a layout manager from the section's view type and attaches a new
 * SearchHomeItemAdapter for the section's contents. It also forwards that inner adapter's clicks
 * to the outer listener, and every nested list shares one recycled view pool.
 */
package com.cylara.search.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.button.MaterialButton
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.search.R
import com.cylara.search.domain.model.ListViewType
import com.cylara.search.domain.model.SearchContentModel
import com.cylara.search.domain.model.SearchModel
import com.cylara.search.domain.model.ViewType

class SearchHomeAdapter(val context: Context) :
    GenericRecyclerViewAdapter<SearchModel, SearchHomeAdapter.GeneralContentViewHolder>(context) {

    interface ItemEventListener : AdapterListener {
        fun onContentClick(content: SearchContentModel, view: View)
        fun onShowMoreClick(id: String, listType: ListViewType, title: String)
        fun onContentLongClick(content: SearchContentModel, view: View)

    }

    /**
     * Reading this before recyclerListener has run throws, since it is lateinit.
     */
    private lateinit var listener: AdapterListener

    /**
     * Handed to every nested RecyclerView so their item views can be reused across sections.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    /**
     * The cast throws if the registered listener does not implement ItemEventListener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralContentViewHolder =

         GeneralContentViewHolder(inflate(R.layout.item_view_general_list, parent),listener as ItemEventListener)


    inner class GeneralContentViewHolder(itemView: View,private val listener: ItemEventListener) :
        BaseViewHolder<SearchModel>(itemView) {

        private var title: AppCompatTextView =
            itemView.findViewById<AppCompatTextView>(R.id.title_list)!!
        // Captured once per holder so a recycled holder can restore the layout's original title
        // colors after showing the first row.
        private val defaultTitleColors = title.textColors
        private var showMore: MaterialButton = itemView.findViewById<MaterialButton>(R.id.show_more_list)!!
        private var recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.inner_list)!!
        private var redLine: View = itemView.findViewById<View>(R.id.red_line)!!
        private var greyLine: View = itemView.findViewById<View>(R.id.grey_line)!!


        override fun onBind(item: SearchModel) {

            // Only the row at position 0 gets a white title, and every other row resets to the
            // saved colors.
            if (adapterPosition == 0) {
                title.setTextColor(ContextCompat.getColor(context, com.cylara.vod.R.color.white))
            } else {
                title.setTextColor(defaultTitleColors)
            }

            // An empty section hides its title and both lines but still receives an inner adapter
            // with zero items. The show-more button is decided separately below.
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

            showMore.visibility = if (item.showMore) View.VISIBLE else View.GONE

            // Reassigned on every bind so the click reports the item currently bound, not the one
            // from a recycled row.
            showMore.setOnClickListener {
                listener.onShowMoreClick(item.id,item.listType,item.title)
            }

            // For example, LANDSCAPE gives a horizontal grid of 3 rows, EDITORIAL_FEATURE gives 2
            // staggered vertical columns, and any other type gives a single horizontal row.
            recyclerView.layoutManager = when (item.viewType) {
                ViewType.CIRCULAR_LANDSCAPE,ViewType.LANDSCAPE -> GridLayoutManager(
                    itemView.context,
                    3,
                    RecyclerView.HORIZONTAL,
                    false
                )
                ViewType.EDITORIAL_FEATURE -> {
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                        this.gapStrategy =
                            StaggeredGridLayoutManager.GAP_HANDLING_NONE
                    }
                }
                else -> {
                    LinearLayoutManager(
                        itemView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                }
            }

            val adapter = itemView.context.let { context ->
                SearchHomeItemAdapter(context,item.viewType,item.listType)
            }

            // A new inner adapter replaces the previous one on every bind, and its items are set
            // after it is attached.
            recyclerView.adapter = adapter
            adapter.setItems(item.contents)
            recyclerView.setRecycledViewPool(viewPool)
            // The inner adapter's more-click is reported to the outer listener as a long click.
            adapter.recyclerListener(object : SearchHomeItemAdapter.ContentActionListener{
                override fun onContentClick(item: SearchContentModel, view: View) {
                    this@GeneralContentViewHolder.listener.onContentClick(item,view)
                }

                override fun onMoreClick(item: SearchContentModel, view: View) {
                    this@GeneralContentViewHolder.listener.onContentLongClick(item,view)
                }
            })

        }
    }
}
