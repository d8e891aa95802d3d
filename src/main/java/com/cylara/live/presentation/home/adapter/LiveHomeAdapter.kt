/*
 * Shows a vertical list of home sections, each a row with a title, a show-more button and a
 * horizontal inner list. On each bind the row picks an inner adapter: program cards when the
 * section has program contents, plain content cards otherwise. Clicks from either inner adapter,
 * and from show-more, are forwarded to one LiveHomeListener. recyclerListener must run before any
 * row is created, because onCreateViewHolder reads that listener and casts it.
 */
package com.cylara.live.presentation.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.live.R
import com.cylara.live.domain.model.ListViewType
import com.cylara.live.domain.model.LiveHomeModel
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.model.ViewType

class LiveHomeAdapter(context: Context) : GenericRecyclerViewAdapter(context) {

    /**
     * Being lateinit, reading it before recyclerListener has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: AdapterListener
    /**
     * One pool is given to every inner list, so their item views can be reused across sections.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VodHomeViewHolder {
          val view = inflate(R.layout.item_view_general_list, parent)
        // Throws ClassCastException if the registered listener is not a LiveHomeListener.
        return VodHomeViewHolder(view, this.listener as LiveHomeListener)
    }

    inner class VodHomeViewHolder(
        itemView: View,
        private val listener: LiveHomeListener
    ) :
        BaseViewHolder<LiveHomeModel>(itemView) {

        private val title: AppCompatTextView = itemView.findViewById(R.id.title_list)
        private val showMore: MaterialButton = itemView.findViewById(R.id.show_more_list)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.inner_list)

        override fun onBind(item: LiveHomeModel) {
            // A section counts as having content if either list has entries.
            setLayoutParamsBasedOnVisibility(item.contents.isNotEmpty() ||
                    item.contentsProgram.isNotEmpty(), itemView)
            // Slider and banner sections show no title; the text is cleared so a recycled row does
            // not keep an earlier section's title.
            if (item.viewType == ViewType.SLIDER || item.viewType == ViewType.BANNER) {
                title.visibility = View.GONE
                title.text = ""
            } else {
                title.visibility = View.VISIBLE
                title.text = item.title
            }
            showMore.visibility = if (item.showMore) View.VISIBLE else View.GONE
            // Replaced on every bind, so the click always uses the currently bound section's id
            // and title.
            showMore.setOnClickListener {
                listener.openBundleList(item.id, ListViewType.BUNDLE_LIST,item.title)
            }
            // A new horizontal layout manager is set on each bind.
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // When both lists have entries, contentsProgram wins and contents is not shown.
            if (item.contentsProgram.isEmpty()) {
                val adapter = LiveHomeItemAdapter(itemView.context,item.viewType)
                recyclerView.adapter = adapter
                adapter.setItems(item.contents)
                recyclerView.setRecycledViewPool(viewPool)
                adapter.recyclerListener(object : LiveHomeItemAdapter.ContentClickListener {
                    override fun onContentClick(id: String, index: Int) {
                        // The inner index is passed along with this section's viewType.
                        listener.onItemClick(id, index, item.viewType)
                    }
                })
            } else {
                val adapter = LiveProgramContentAdapter(itemView.context)
                recyclerView.adapter = adapter
                adapter.setItems(item.contentsProgram)
                recyclerView.setRecycledViewPool(viewPool)
                adapter.recyclerListener(object : LiveProgramContentAdapter.ProgramClickListener {
                    override fun onProgramClick(
                        adapterPosition: Int,
                        program: LiveProgramModel,
                        root: View?
                    ) {
                        listener.onClickItemProgram(adapterPosition, program, root)
                    }

                })
            }
        }

    }

    /**
     * Callbacks the host must implement; registering any other AdapterListener fails when rows are
     * created.
     */
    interface LiveHomeListener : AdapterListener {
        fun onItemClick(id: String, position: Int, viewType: ViewType)
        fun onClickItemProgram(
            adapterPosition: Int,
            program: LiveProgramModel,
            root: View? = null
        )

        fun openBundleList(id: String, listViewType: ListViewType, title: String)
    }


}
