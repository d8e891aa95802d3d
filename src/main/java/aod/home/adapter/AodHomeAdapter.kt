/*
 * Builds a home screen as a vertical list of sections from AodHomeModel items, each shown either
 * as an auto-sliding banner pager or as a titled inner list of contents. getItemViewType sends
 * SLIDER items to SliderViewHolder and every other item to ListViewHolder, and
 * createItemViewHolder inflates the matching layout. The listener must be set through bindDetails
 * before the first holder is created, because it is lateinit and each holder casts it to
 * SliderListener. All list holders share one RecycledViewPool for their inner lists. Clicks in
 * either holder go back to that listener with the content id, a list type and the section title.
 */
package aod.home.adapter

import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import app.core.util.configurePager
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodHomeModel
import com.cylara.aod.domain.model.ListViewType
import com.cylara.aod.domain.model.ViewType
import com.cylara.uikit.BannerSliderAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import slider.SliderContent
import ui.extension.autoSlide

class AodHomeAdapter(private val activity: AppCompatActivity, val coroutineScope: CoroutineScope) :
    app.adapter.GenericRecyclerViewAdapter<AodHomeModel, BaseViewHolder<AodHomeModel>>(activity) {

    /**
     * Reading this before bindDetails throws UninitializedPropertyAccessException, and the object
     * given must implement SliderListener or the cast in createItemViewHolder fails.
     */
    lateinit var listener: app.adapter.ItemClickListener
    /**
     * 0 and 1 are the codes that getItemViewType returns and createItemViewHolder switches on.
     */
    private var sliderViewType = 0
    private val listViewType = 1
    /**
     * One pool is handed to every ListViewHolder's inner RecyclerView, so content cells can be
     * reused across sections instead of each list keeping its own.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).viewType == ViewType.SLIDER) sliderViewType else listViewType
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AodHomeModel> {
        return if (viewType == sliderViewType) {
            val view = inflate(R.layout.item_view_general_slider, parent)
            SliderViewHolder(view, listener as SliderListener, coroutineScope)
        } else {
            val view = inflate(R.layout.item_view_general_list, parent)
            ListViewHolder(view, listener as SliderListener)
        }
    }

    inner class SliderViewHolder(
        itemView: View, private val listener: SliderListener, coroutineScope: CoroutineScope
    ) : BaseViewHolder<AodHomeModel>(itemView) {

        private val pager: ViewPager2 = itemView.findViewById(R.id.pager)
        var indicator: TabLayout = itemView.findViewById(R.id.indicator)
        private var mediator: TabLayoutMediator? = null

        init {
            pager.configurePager(0, 0)
            // Auto sliding is started once per holder here rather than in bindItem, so rebinding a
            // recycled holder does not start it again.
            pager.autoSlide(coroutineScope)
        }

        override fun bindItem(item: AodHomeModel) {

            // The click looks up the content whose id matches the tapped slide; since the slides
            // are mapped from item.contents with the same ids, a match exists for slides made in
            // this bind.
            val pagerAdapter = BannerSliderAdapter { slideContent ->
                val relatedContent =
                    item.contents.filter { content -> content.id == slideContent!!.id }[0]
                listener.onItemClick(relatedContent.id, item.type, item.title)
            }
            // A fresh adapter is made on every bind, so a recycled holder never shows slides from
            // its previous item.
            pager.adapter = pagerAdapter
            pagerAdapter.submitList(item.contents.map { content ->
                SliderContent(
                    content.imageUrl,
                    content.iconUrl,
                    content.id,
                    content.rate,
                    content.name,
                    content.description,
                    -1
                )
            })

            // The old mediator is detached before a new one is attached, so the indicator follows
            // only the current adapter; the empty lambda leaves each tab, one per page,
            // unconfigured.
            mediator?.detach()
            mediator = TabLayoutMediator(indicator, pager) { _, _ -> }.also { it.attach() }
        }
    }


    inner class ListViewHolder(itemView: View, private val listener: SliderListener) :

        BaseViewHolder<AodHomeModel>(itemView) {
        private var title: AppCompatTextView = itemView.findViewById(R.id.title_list)
        private var showMoreButton: MaterialButton =
            itemView.findViewById(R.id.show_more_list)
        private var innerList: RecyclerView = itemView.findViewById(R.id.inner_list)
        private var redLine: View = itemView.findViewById(R.id.red_line)
        private var greyLine: View = itemView.findViewById(R.id.grey_line)
        /**
         * The layout's own margins are captured once, before any bind changes them, so binds of
         * other view types can restore them. For example, if the layout gives the title a top
         * margin of 24 px, a PORTRAIT_COLOR bind sets it to 55 and a later LANDSCAPE bind on the
         * same holder restores 24.
         */
        private val titleTopMargin = (title.layoutParams as ConstraintLayout.LayoutParams).topMargin
        private val titleRightMargin = (title.layoutParams as ConstraintLayout.LayoutParams).rightMargin
        private val showMoreTopMargin = (showMoreButton.layoutParams as ConstraintLayout.LayoutParams).topMargin
        private val showMoreRightMargin = (showMoreButton.layoutParams as ConstraintLayout.LayoutParams).rightMargin
        /**
         * If the item's layout params are not margin params, both saved item margins fall back to
         * 0.
         */
        private val itemTopMargin = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        private val itemBottomMargin = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        override fun bindItem(item: AodHomeModel) {

            // Each branch sets every color and margin the other branch changes, because a holder
            // can be recycled between PORTRAIT_COLOR and other items; leaving one out would carry
            // the previous item's look over.
            if (item.viewType == ViewType.PORTRAIT_COLOR) {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorSurface2
                    )
                )
                title.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                var param = title.layoutParams as ConstraintLayout.LayoutParams
                // 55 is applied as raw pixels, not dp, to the top margin only; left, right and
                // bottom keep their current values.
                param.setMargins(param.leftMargin, 55, param.rightMargin, param.bottomMargin)
                title.layoutParams = param
                param = showMoreButton.layoutParams as ConstraintLayout.LayoutParams
                param.setMargins(param.leftMargin, 55, param.rightMargin, param.bottomMargin)
                showMoreButton.layoutParams = param
                // The item's own margin params get 16 px above and below.
                val itemParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                itemParams.setMargins(itemParams.leftMargin, 16, itemParams.rightMargin, 16)
                itemView.layoutParams = itemParams
            } else {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transparent
                    )
                )
                title.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorOnSurface2
                    )
                )
                var param = title.layoutParams as ConstraintLayout.LayoutParams
                param.setMargins(param.leftMargin, titleTopMargin, titleRightMargin, param.bottomMargin)
                title.layoutParams = param
                param = showMoreButton.layoutParams as ConstraintLayout.LayoutParams
                param.setMargins(param.leftMargin, showMoreTopMargin, showMoreRightMargin, param.bottomMargin)
                showMoreButton.layoutParams = param
                (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { itemParams ->
                    itemParams.setMargins(itemParams.leftMargin, itemTopMargin, itemParams.rightMargin, itemBottomMargin)
                    itemView.layoutParams = itemParams
                }
            }

            // Slider and banner sections show no header, and the title text is cleared so a
            // recycled holder keeps no old title.
            if (item.viewType == ViewType.SLIDER || item.viewType == ViewType.BANNER) {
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

            showMoreButton.visibility = if (item.showMore) View.VISIBLE else View.GONE
            // The click listener is replaced on every bind so it reports the item currently bound,
            // not an earlier one.
            showMoreButton.setOnClickListener { listener.onShowMore(item.id, item.type, item.title) }

            // CIRCULAR_LANDSCAPE and LANDSCAPE give three rows that scroll horizontally,
            // EDITORIAL_FEATURE gives a two-column vertical grid, and every other type gives a
            // single horizontal row.
            val manager = if (item.viewType == ViewType.CIRCULAR_LANDSCAPE || item.viewType == ViewType.LANDSCAPE) {
                GridLayoutManager(
                    itemView.context, 3, GridLayoutManager.HORIZONTAL, false
                )
            } else if (item.viewType == ViewType.EDITORIAL_FEATURE) {
                GridLayoutManager(itemView.context, 2)
            } else LinearLayoutManager(
                itemView.context, LinearLayoutManager.HORIZONTAL, false
            )

            innerList.layoutManager = manager

            // The view type is passed on so the content adapter can vary its cells per section
            // type.
            val adapter = ContentAdapter(itemView.context, item.viewType)
            innerList.adapter = adapter
            adapter.addItems(item.contents)
            innerList.setRecycledViewPool(recycledViewPool)

            adapter.bindDetails(object : ContentAdapter.ContentClickListener {
                override fun onItemClick(id: String) {
                    // Genre and category sections report the matching inner-list type, so a tap
                    // inside a GENRE_LIST reaches the listener as GENRE_INNER_LIST; all other
                    // sections pass their own type through unchanged.
                    when (item.type) {
                        ListViewType.GENRE_LIST -> {
                            listener.onItemClick(
                                id,
                                ListViewType.GENRE_INNER_LIST,
                                item.title
                            )
                        }
                        ListViewType.CATEGORY_LIST ->
                            listener.onItemClick(
                                id,
                                ListViewType.CATEGORY_INNER_LIST,
                                item.title
                            )
                        else ->
                            listener.onItemClick(
                                id,
                                item.type,
                                item.title
                            )
                    }
                }
            })
        }
    }

    override fun bindDetails(listener: app.adapter.ItemClickListener) {
        this.listener = listener
    }

    /**
     * Holders use this sub-interface of ItemClickListener, so the listener given to bindDetails
     * must implement it.
     */
    interface SliderListener : app.adapter.ItemClickListener {
        fun onShowMore(id: String, listType: ListViewType, title: String)
        fun onItemClick(id: String, listType: ListViewType, title: String)
    }

}
