/*
 * Binds home-screen sections to rows. Sections of SLIDER view type get an auto-sliding banner
 * pager with a tab indicator. Every other section gets a titled inner list driven by
 * VodHomeItemAdapter, whose layout manager depends on the view type. The listener passed to
 * recyclerListener is cast to ItemListener when a holder is created, so it must be set, and must
 * implement ItemListener, before the first row is created. Content clicks from both holders go to
 * ItemListener.onContentClick, and genre and category lists are remapped to their inner-list types
 * first.
 */
package com.cylara.vod.presentation.home.adapter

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
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.core.helper.configurePager
import com.cylara.uikit.BannerPagerAdapter
import com.cylara.uikit.extension.autoSlide
import com.cylara.vod.R
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.ViewType
import com.cylara.vod.domain.model.VodContentModel
import com.cylara.vod.domain.model.VodHomeModel
import ir.dorravo.Metrix
import kotlinx.coroutines.CoroutineScope
import banner.BannerItem
import java.util.HashMap

class VodHomeAdapter(
    private val context: AppCompatActivity,
    private val coroutineScope: CoroutineScope,
) :
    GenericRecyclerViewAdapter<VodHomeModel>(context) {


    private lateinit var listener: AdapterListener
    /**
     * This pool is shared by every inner list, so item views can be reused across rows.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    private var SLIDER: Int = 0
    private val NORMAL_ITEM: Int = 1

    /**
     * Only SLIDER maps to the slider layout; every other ViewType, including BANNER, uses the
     * normal list layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((getItem(position) as VodHomeModel).viewType == ViewType.SLIDER)
            SLIDER else NORMAL_ITEM
    }

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }


    override fun onCreateViewHolder(

        parent: ViewGroup, viewType: Int,
    ): BaseViewHolder<VodHomeModel> {

        // Listener is lateinit, so creating a holder before recyclerListener has been called
        // throws, and a listener that is not an ItemListener fails the cast.
        return if (viewType == SLIDER)
            SliderViewHolder(
                inflate(R.layout.item_view_general_slider, parent),
                listener as ItemListener,
                coroutineScope
            )

        else NormalViewHolder(
            inflate(R.layout.item_view_general_list, parent),
            listener as ItemListener
        )

    }


    /**
     * This is the callback contract the hosting screen must implement; one method handles a tapped
     * content item, and the other handles the row's show-more button.
     */
    interface ItemListener : AdapterListener {
        fun onContentClick(type: ListViewType, title: String, contentType: Int, model: VodContentModel)
        fun onMoreClick(id: String, type: ListViewType, title: String)
    }

    inner class NormalViewHolder(
        itemView: View, private val listener: ItemListener,
    ) :
        BaseViewHolder<VodHomeModel>(itemView) {

        private val title: AppCompatTextView = itemView.findViewById(R.id.title_list)
        private val showMore: MaterialButton = itemView.findViewById(R.id.show_more_list)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.inner_list)
        private val redLine: View = itemView.findViewById(R.id.red_line)
        private val greyLine: View = itemView.findViewById(R.id.grey_line)
        /**
         * These margins are read from the inflated layout once per holder, so a recycled holder
         * can restore them after a PORTRAIT_COLOR bind has overwritten them.
         */
        private val titleTopMargin = (title.layoutParams as ConstraintLayout.LayoutParams).topMargin
        private val showMoreTopMargin = (showMore.layoutParams as ConstraintLayout.LayoutParams).topMargin
        /**
         * The margins fall back to 0 when the item view's params carry no margins.
         */
        private val containerTopMargin = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        private val containerBottomMargin = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        override fun onBind(item: VodHomeModel) {
            // PORTRAIT_COLOR rows get a surface background, white title, a fixed top margin of 55
            // on the title and button, and 16 above and below the row.
            if (item.viewType == ViewType.PORTRAIT_COLOR) {
                itemView.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.colorSurface2))
                title.setTextColor(ContextCompat.getColor(context, R.color.white))
                val titleParam = title.layoutParams as ConstraintLayout.LayoutParams
                titleParam.setMargins(titleParam.leftMargin,
                    55,
                    titleParam.rightMargin,
                    titleParam.bottomMargin)
                title.layoutParams = titleParam
                val showMoreParam = showMore.layoutParams as ConstraintLayout.LayoutParams
                showMoreParam.setMargins(showMoreParam.leftMargin,
                    55,
                    showMoreParam.rightMargin,
                    showMoreParam.bottomMargin)
                showMore.layoutParams = showMoreParam
                // The current params are copied into new MarginLayoutParams before the vertical
                // margins are set, so the item view gets a new params object.
                val containerParam = ViewGroup.MarginLayoutParams(itemView.layoutParams)
                containerParam.setMargins(containerParam.leftMargin,
                    16,
                    containerParam.rightMargin,
                    16)
                itemView.layoutParams = containerParam

            } else {
                // This branch undoes any PORTRAIT_COLOR styling that a recycled holder may still
                // carry, restoring the margins captured at construction.
                itemView.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.transparent))
                title.setTextColor(ContextCompat.getColor(context, R.color.colorOnSurface2))
                val titleParam = title.layoutParams as ConstraintLayout.LayoutParams
                titleParam.topMargin = titleTopMargin
                title.layoutParams = titleParam
                val showMoreParam = showMore.layoutParams as ConstraintLayout.LayoutParams
                showMoreParam.topMargin = showMoreTopMargin
                showMore.layoutParams = showMoreParam
                (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { containerParam ->
                    containerParam.topMargin = containerTopMargin
                    containerParam.bottomMargin = containerBottomMargin
                    itemView.layoutParams = containerParam
                }
            }

            // SLIDER rows never reach this holder by way of getItemViewType, but BANNER rows do,
            // and they show no title or divider lines.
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

            showMore.visibility = if (item.showMore) View.VISIBLE else View.GONE
            // The click listener is reassigned on every bind so that it captures the currently
            // bound item.
            showMore.setOnClickListener { listener.onMoreClick(item.id, item.type, item.title) }

            // Landscape types use a 3-row horizontal grid, EDITORIAL_FEATURE uses a 2-column
            // vertical staggered grid, and all other types use a single horizontal row.
            recyclerView.layoutManager =
                if (item.viewType == ViewType.CIRCULAR_LANDSCAPE || item.viewType == ViewType.LANDSCAPE)
                    GridLayoutManager(itemView.context, 3, GridLayoutManager.HORIZONTAL, false)
                else if (item.viewType == ViewType.EDITORIAL_FEATURE)
                    StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL)
                else LinearLayoutManager(itemView.context,
                    RecyclerView.HORIZONTAL,
                    false)

            // A new inner adapter is built on every bind, keyed by the row's view type, so no item
            // state carries over between bound sections.
            val adapter = VodHomeItemAdapter(itemView.context, item.viewType)
            recyclerView.adapter = adapter
            adapter.setItems(item.contents)
            recyclerView.setRecycledViewPool(viewPool)
            adapter.recyclerListener(object : VodHomeItemAdapter.ContentClickListener {
                override fun onContentClick(model: VodContentModel) {
                    // Genre and category lists log a Metrix event with the row title and report
                    // the matching inner-list type; all other types pass item.type through
                    // unchanged.
                    when (item.type) {
                        ListViewType.GENRE_LIST -> {
                            Metrix.newEvent("rhngd", HashMap<String, String>().apply {
                                put("name", item.title)
                            })
                            listener.onContentClick(ListViewType.GENRE_INNER_LIST, item.title, model.type, model)
                        }
                        ListViewType.CATEGORY_LIST -> {
                            Metrix.newEvent("rhngd", HashMap<String, String>().apply {
                                put("name", item.title)
                            })
                            listener.onContentClick(ListViewType.CATEGORY_INNER_LIST, item.title, model.type, model)
                        }
                        else -> {
                            listener.onContentClick(item.type, item.title, model.type, model)
                        }
                    }
                }
            })

        }
    }

    inner class SliderViewHolder(
        itemView: View,
        private val listener: ItemListener,
        coroutineScope: CoroutineScope,
    ) :
        BaseViewHolder<VodHomeModel>(itemView) {

        private val viewPager: ViewPager2
        var indicator: TabLayout = itemView.findViewById(R.id.indicator)
        private var mediator: TabLayoutMediator? = null

        /**
         * The pager is configured and auto-slide is started once per holder, using the adapter's
         * coroutineScope, rather than on each bind.
         */
        init {
            viewPager = itemView.findViewById(R.id.pager)
            viewPager.configurePager(0, 0)
            viewPager.autoSlide(coroutineScope)
        }

        override fun onBind(item: VodHomeModel) {
            // On a banner click, the row's contents are searched for the entry whose id matches
            // the banner, and the first match is reported together with the banner's type.
            val adapter = BannerPagerAdapter { banner ->
                val content = item.contents.filter { content ->
                    content.id == banner!!.id
                } as ArrayList<VodContentModel>

                listener.onContentClick(item.type, item.title, banner!!.type, content[0])
                Metrix.newEvent("xqiha", HashMap<String, String>().apply {
                    put("name", banner.name)
                    put("id", banner.id)
                    put("type", "slider")
                })
            }

            viewPager.adapter = adapter
            // Each content maps to one BannerItem in the same order, so pager positions line up
            // with item.contents.
            adapter.submitList(ArrayList<BannerItem>(item.contents.size).apply {
                item.contents.forEach { content ->
                    add(BannerItem(
                        content.imageUrl,
                        content.iconUrl,
                        content.id,
                        content.rate,
                        content.name,
                        content.description,
                        content.type))
                }
            })
            // The previous mediator is detached first so that a rebound holder never keeps two
            // mediators on the same TabLayout; the empty tab lambda leaves tabs without text, so
            // they act only as an indicator.
            mediator?.detach()
            mediator = TabLayoutMediator(indicator, viewPager) { tab, pos ->
            }.apply { attach() }
        }

    }


}
