/*
 * Builds the home screen's vertical list of rows, each a VodHomeModel, and picks one of three row
 * holders by the model's view type. SLIDER and MINI_SLIDER rows get their own holders. Every other
 * type goes to ListViewHolder, which styles the row, picks a layout manager for a nested
 * RecyclerView and fills it through a fresh ContentAdapter. The listener set through bindDetails
 * must be a HomeListener and must be set before any holder is created, because each holder takes
 * it by cast. Show-more taps and inner item clicks travel back out through that listener, and
 * genre and category rows report an event first.
 */
package vod.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.button.MaterialButton
import com.cylara.vod.R
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.ViewType
import com.cylara.vod.domain.model.VodContentModel
import com.cylara.vod.domain.model.VodHomeModel

import kotlinx.coroutines.CoroutineScope

import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener

import ir.dorravo.Metrix

class HomeAdapter(private val activity: AppCompatActivity, private val coroutineScope: CoroutineScope) : GenericRecyclerViewAdapter<VodHomeModel, BaseViewHolder<VodHomeModel>>(activity) {

    /**
     * Callbacks the host supplies. Show-more passes the row's id, list type and title. A content
     * click passes the list type to open, the row title, the clicked content's type and the
     * content itself.
     */
    interface HomeListener : ItemClickListener {
        fun onShowMoreClick(id: String, type: ListViewType, title: String)
        fun onContentClick(
            listType: ListViewType,
            title: String,
            contentType: Int,
            content: VodContentModel
        )
    }

    /**
     * Set only through bindDetails. Reading it before then throws, and onCreateViewHolder casts it
     * to HomeListener.
     */
    lateinit var listener: ItemClickListener

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. They only
     * need to be distinct.
     */
    private val sliderViewType = 0
    private val miniSliderViewType = 1
    private val listViewType = 2

    // Shared by all inner lists so their item views can be reused across rows
    private val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Maps each model to one of three codes. For example, a LANDSCAPE or BANNER row falls to the
     * else branch and yields 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).viewType) {
            ViewType.SLIDER -> {
                sliderViewType
            }

            ViewType.MINI_SLIDER -> {
                miniSliderViewType
            }

            else -> {
                listViewType
            }
        }
    }

    /**
     * Each branch casts the stored listener, so a listener that is not a HomeListener fails here
     * with a ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VodHomeModel> {
        return if (viewType == sliderViewType) {
            SliderViewHolder(
                inflate(R.layout.item_view_general_slider, parent),
                listener as HomeListener,
                coroutineScope
            )
        } else if (viewType == miniSliderViewType) {
            MiniSliderViewHolder(
                inflate(R.layout.item_view_general_mini_slider, parent),
                listener as HomeListener
            )
        } else {
            ListViewHolder(
                inflate(R.layout.item_view_general_list, parent),
                listener as HomeListener
            )
        }
    }

    /**
     * Delegates to onCreateViewHolder so both creation paths build the same holders.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = onCreateViewHolder(parent, viewType)

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    inner class ListViewHolder(itemView: View, private val listener: HomeListener) : BaseViewHolder<VodHomeModel>(itemView) {

        private val titleView: AppCompatTextView = itemView.findViewById(R.id.title_list)
        private val showMoreButton: MaterialButton = itemView.findViewById(R.id.show_more_list)
        private val innerRecyclerView: RecyclerView = itemView.findViewById(R.id.inner_list)
        private val redLine: View = itemView.findViewById(R.id.red_line)
        private val greyLine: View = itemView.findViewById(R.id.grey_line)
        /**
         * Margins are read once from the freshly inflated layout. A recycled holder uses them to
         * undo the PORTRAIT_COLOR overrides when it is rebound to another row type.
         */
        private val titleTopMargin = (titleView.layoutParams as ConstraintLayout.LayoutParams).topMargin
        private val showMoreTopMargin = (showMoreButton.layoutParams as ConstraintLayout.LayoutParams).topMargin
        /**
         * The item view may not have margin params, in which case 0 is used.
         */
        private val mainTopMargin = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        private val mainBottomMargin = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        override fun bindItem(item: VodHomeModel) {
            // PORTRAIT_COLOR rows get a surface background, a white title and fixed pixel margins.
            // Every other type restores the colors and the captured margins, because this holder
            // may have shown a PORTRAIT_COLOR row before.
            if (item.viewType == ViewType.PORTRAIT_COLOR){
                itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorSurface2))
                titleView.setTextColor(ContextCompat.getColor(activity, R.color.white))
                val params: ConstraintLayout.LayoutParams = titleView.layoutParams as ConstraintLayout.LayoutParams
                // setMargins takes pixels, so 55 is not scaled by screen density.
                params.setMargins(params.leftMargin, 55, params.rightMargin, params.bottomMargin)
                titleView.layoutParams = params
                val showMoreParams = showMoreButton.layoutParams as ConstraintLayout.LayoutParams
                showMoreParams.setMargins(showMoreParams.leftMargin, 55, showMoreParams.rightMargin, showMoreParams.bottomMargin)
                showMoreButton.layoutParams = showMoreParams
                // Copies the current params into a plain MarginLayoutParams and sets 16 top and
                // bottom, also in unscaled pixels.
                val mainParams = ViewGroup.MarginLayoutParams(itemView.layoutParams)
                mainParams.setMargins(mainParams.leftMargin, 16, mainParams.rightMargin, 16)
                itemView.layoutParams = mainParams
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent))
                titleView.setTextColor(ContextCompat.getColor(activity, R.color.colorOnSurface2))
                val params = titleView.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = titleTopMargin
                titleView.layoutParams = params
                val showMoreParams = showMoreButton.layoutParams as ConstraintLayout.LayoutParams
                showMoreParams.topMargin = showMoreTopMargin
                showMoreButton.layoutParams = showMoreParams
                (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { mainParams ->
                    mainParams.topMargin = mainTopMargin
                    mainParams.bottomMargin = mainBottomMargin
                    itemView.layoutParams = mainParams
                }
            }

            // Only SLIDER and BANNER rows hide the title and both divider lines. The text is
            // cleared as well, so a title from an earlier bind is not kept.
            if (item.viewType != ViewType.SLIDER && item.viewType != ViewType.BANNER) {
                redLine.visibility = View.VISIBLE
                greyLine.visibility = View.VISIBLE
                titleView.visibility = View.VISIBLE
                titleView.text = item.title
            } else {
                redLine.visibility = View.GONE
                greyLine.visibility = View.GONE
                titleView.visibility = View.GONE
                titleView.text = ""
            }
            showMoreButton.visibility = if (item.showMore) View.VISIBLE else View.GONE
            // The click closure captures this bind's item, replacing the one from any earlier
            // bind, so the callback reports the row now shown.
            showMoreButton.setOnClickListener {
                listener.onShowMoreClick(item.id, item.type, item.title)
            }
            // LANDSCAPE and CIRCULAR_LANDSCAPE use a horizontal grid, where span count 3 means
            // three rows scrolling sideways. EDITORIAL_FEATURE uses two staggered vertical
            // columns. Everything else is a single horizontal row.
            innerRecyclerView.layoutManager =
                when (item.viewType) {
                    ViewType.CIRCULAR_LANDSCAPE, ViewType.LANDSCAPE -> {
                        GridLayoutManager(itemView.context, 3, GridLayoutManager.HORIZONTAL, false)
                    }
                    ViewType.EDITORIAL_FEATURE -> {
                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    }

                    else -> {
                        LinearLayoutManager(
                            itemView.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    }
                }
            // A new adapter is built on every bind and given the row's view type. The pool shared
            // across rows lets its item views be reused between rows.
            val adapter = ContentAdapter(itemView.context, item.viewType)
            innerRecyclerView.adapter = adapter
            adapter.appendItems(item.contents)
            innerRecyclerView.setRecycledViewPool(recycledViewPool)
            adapter.listener = object : ContentAdapter.ContentItemListener{
                override fun onItemClick(model: VodContentModel) {
                    // Genre and category rows report an event carrying the row title under "name",
                    // then ask the host to open the matching inner list type. For example, a
                    // GENRE_LIST row titled Drama yields onContentClick(GENRE_INNER_LIST, "Drama",
                    // model.type, model). Other rows pass their own type unchanged.
                    when(item.type) {
                        ListViewType.GENRE_LIST -> {
                            val genreParams = HashMap<String, String>()
                            genreParams["name"] = item.title
                            Metrix.newEvent("rhngd", genreParams)
                            listener.onContentClick(ListViewType.GENRE_INNER_LIST, item.title, model.type, model)
                        }
                        ListViewType.CATEGORY_LIST -> {
                            val categoryParams = HashMap<String, String>()
                            categoryParams["name"] = item.title
                            Metrix.newEvent("rhngd", categoryParams)
                            listener.onContentClick(ListViewType.CATEGORY_INNER_LIST, item.title, model.type, model)
                        }
                        else -> {
                            listener.onContentClick(item.type, item.title, model.type, model)
                        }
                    }
                }
            }
        }
    }
}
