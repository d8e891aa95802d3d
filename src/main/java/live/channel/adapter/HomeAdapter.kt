/*
 * Builds the live TV home screen as a vertical list of sections. Each row holds a title, an
 * optional show-more button and its own horizontal inner list. On every bind the row picks an
 * inner adapter by the section's view type, fills it from the item and forwards taps to the
 * HomeListener given through bindDetails. All inner lists share one RecycledViewPool owned by this
 * adapter. bindDetails must be called with a HomeListener before any row is created, because the
 * lateinit field is read and cast then.
 */
package live.channel.adapter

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
import com.cylara.live.data.entity.asLiveContentModel
import com.cylara.live.domain.model.ClipModel
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.model.LiveTvHomeViewType
import com.cylara.live.domain.model.ViewType
import live.clips.ClipListAdapter
import livehome.LiveHomeItemAdapter
import livetv.LiveTvHomeUi

class HomeAdapter @JvmOverloads constructor(
    context: Context
) : GenericRecyclerViewAdapter<LiveTvHomeUi, BaseViewHolder<LiveTvHomeUi>>(context) {

    inner class HomeViewHolder(itemView: View, private val listener: HomeListener) :
        BaseViewHolder<LiveTvHomeUi>(itemView) {

        var title: AppCompatTextView = itemView.findViewById(R.id.title_list)
        var showMore: MaterialButton = itemView.findViewById(R.id.show_more_list)
        var innerList: RecyclerView = itemView.findViewById(R.id.inner_list)
        override fun bindItem(item: LiveTvHomeUi) {

            // The text is still assigned when hidden; an empty title uses GONE, so the view takes
            // no space.
            title.visibility = if (item.liveTvHomeModel.title.isNotEmpty()) View.VISIBLE else View.GONE
            title.text = item.liveTvHomeModel.title
            showMore.visibility = if (item.liveTvHomeModel.extendable) View.VISIBLE else View.GONE
            showMore.visibility = if (item.liveTvHomeModel.extendable) View.VISIBLE else View.GONE
            showMore.setOnClickListener {
                listener.onSectionMoreClick(item)
            }

            // Clip and banner sections get a new layout manager and a new inner adapter on every
            // bind, so a reused row shows only the current section's items.
            innerList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            when (item.liveTvHomeModel.view) {

                LiveTvHomeViewType.ClIP -> {
                    val adapter = ClipListAdapter(itemView.context)
                    innerList.adapter = adapter
                    // A section with null clips gets an empty inner list instead of failing.
                    item.clips?.let {
                        adapter.addItems(it)
                    }
                    // Rows share the outer adapter's pool, so inner lists can reuse one another's
                    // item views instead of inflating new ones.
                    innerList.setRecycledViewPool(recycledViewPool)

                    adapter.listener = object : ClipListAdapter.ClipClickListener {
                        override fun onClipClick(channelArchive: ClipModel) {
                            listener.onClipClick(channelArchive)
                        }
                    }
                }

                LiveTvHomeViewType.BANNER -> {
                    val adapter = LiveHomeItemAdapter(itemView.context, ViewType.BANNER)
                    innerList.adapter = adapter
                    // The banner becomes a one-item list; if banner or its conversion is null, the
                    // list stays empty.
                    item.liveTvHomeModel.banner?.asLiveContentModel()?.let { adapter.addItems(listOf(it)) }
                    innerList.setRecycledViewPool(recycledViewPool)

                    adapter.listener = object : LiveHomeItemAdapter.ContentClickListener {
                        override fun onContentClick(id: String, position: Int) {
                            // Banner clicks need no action here.
                        }

                    }
                }

                else -> {

                }

            }
        }

    }

    /**
     * Created with the adapter and shared by every row's inner list for the adapter's lifetime.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    interface HomeListener : ItemClickListener {
        fun onClickItemProgram(position: Int, model: LiveProgramModel, view: View? = null)
        fun onClipClick(clip: ClipModel)
        fun onSectionMoreClick(item: LiveTvHomeUi)
    }

    lateinit var listener: ItemClickListener

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        val view = inflate(R.layout.item_view_general_list, parent)
        // Throws if bindDetails has not run yet or was given a listener that is not a
        // HomeListener.
        return HomeViewHolder(view, listener as HomeListener)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

}
