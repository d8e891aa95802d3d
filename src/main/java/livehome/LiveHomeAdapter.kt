/*
 * Builds the home screen's rows: each LiveHomeModel row shows an optional title and show-more
 * button above a horizontal inner list. Binding a row picks the inner adapter from the data, using
 * LiveProgramContentAdapter when contentsProgram has entries and LiveHomeItemAdapter over contents
 * otherwise. It also wraps that adapter's click callbacks so they reach the one LiveHomeListener,
 * with the row's view type added. All inner lists draw holders from one shared RecycledViewPool.
 */
package livehome

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.google.android.material.button.MaterialButton
import com.cylara.live.R
import com.cylara.live.domain.model.ListViewType
import com.cylara.live.domain.model.LiveHomeModel
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.model.ViewType

class LiveHomeAdapter(context: Context) : GenericRecyclerViewAdapter<LiveHomeModel, BaseViewHolder<LiveHomeModel>>(context) {

    /**
     * Must be set before the first row holder is created, because createItemViewHolder casts it to
     * LiveHomeListener and any other ItemClickListener throws ClassCastException there.
     */
    lateinit var listener: ItemClickListener

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    interface LiveHomeListener : ItemClickListener {
        fun onShowMore(id: String, listViewType: ListViewType, title: String)
        fun onContentClick(id: String, type: Int, contentType: ViewType)
        fun onProgramClick(position: Int, model: LiveProgramModel, view: View? = null)
    }

    inner class LiveHomeViewHolder(itemView: View, private val listener: LiveHomeListener) : BaseViewHolder<LiveHomeModel>(itemView) {
        private val titleView = itemView.findViewById<AppCompatTextView>(R.id.title_list)
        private val showMoreButton = itemView.findViewById<MaterialButton>(R.id.show_more_list)
        private val innerRecyclerView: RecyclerView = itemView.findViewById(R.id.inner_list)

        override fun bindItem(item: LiveHomeModel) {
            val visible = item.contents.isNotEmpty() || item.contentsProgram.isNotEmpty()
            setItemVisible(visible, itemView)

            // Slider and banner rows have no header. The text is cleared as well, so a recycled
            // holder shows no stale title.
            if (item.viewType == ViewType.SLIDER || item.viewType == ViewType.BANNER) {
                titleView.visibility = View.GONE
                titleView.text = ""
            } else {
                titleView.visibility = View.VISIBLE
                titleView.text = item.title
            }

            showMoreButton.visibility = if (item.showMore) View.VISIBLE else View.GONE

            // The list type sent is always BUNDLE_LIST, whatever the row's view type.
            showMoreButton.setOnClickListener { listener.onShowMore(item.id, ListViewType.BUNDLE_LIST, item.title) }

            innerRecyclerView.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            // Programs win when both lists are filled, and a row with both lists empty still gets
            // a LiveHomeItemAdapter with no items. A new adapter and layout manager are made on
            // every bind.
            if (item.contentsProgram.isEmpty()) {
                val adapter = LiveHomeItemAdapter(itemView.context, item.viewType)
                innerRecyclerView.adapter = adapter
                adapter.addItems(item.contents)
                innerRecyclerView.setRecycledViewPool(recycledViewPool)
                // The inner adapter's createItemViewHolder reads this lateinit listener, so it has
                // to be in place before the inner list creates its first holder.
                adapter.listener = object : LiveHomeItemAdapter.ContentClickListener {
                    override fun onContentClick(id: String, type: Int) {
                        listener.onContentClick(id, type, item.viewType)
                    }
                }
            } else {
                val adapter = LiveProgramContentAdapter(itemView.context)
                innerRecyclerView.adapter = adapter
                adapter.addItems(item.contentsProgram)
                innerRecyclerView.setRecycledViewPool(recycledViewPool)
                adapter.listener = object : LiveProgramContentAdapter.ProgramClickListener {
                    override fun onProgramClick(position: Int, model: LiveProgramModel, view: View?) {
                        // LiveProgramContentAdapter fills its first argument with the program's
                        // programType, which arrives here in the parameter named position.
                        listener.onProgramClick(position, model, view)
                    }
                }
            }
        }
    }

    // Shared by the inner lists of all rows
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): LiveHomeViewHolder {
        val view = inflate(R.layout.item_view_general_list, parent)
        return LiveHomeViewHolder(view, listener as LiveHomeListener)
    }
}
