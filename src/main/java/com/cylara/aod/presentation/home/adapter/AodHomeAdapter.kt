/*
 * Adapts the list of home sections to a RecyclerView using two holder kinds. Slider rows show a
 * ViewPager2 banner that slides on its own, with a TabLayout indicator. Every other row shows a
 * title, a show-more button and a nested RecyclerView whose layout depends on the section's view
 * type. Clicks from both holder kinds go to the HomeItemListener passed in through
 * recyclerListener. The nested lists share one RecycledViewPool.
 */
package com.cylara.aod.presentation.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cylara.aod.AodResources
import com.cylara.aod.domain.model.AodHomeModel
import com.cylara.aod.domain.model.ListViewType
import com.cylara.aod.domain.model.ViewType
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.core.helper.configurePager
import com.cylara.uikit.BannerPagerAdapter
import com.cylara.uikit.extension.autoSlide
import kotlinx.coroutines.CoroutineScope
import banner.BannerItem

class AodHomeAdapter(
        private val context: AppCompatActivity,
        private val coroutineScope: CoroutineScope
) : GenericRecyclerViewAdapter(context) {


    private var SLIDER = 0
    private val NORMAL_ITEM = 1

    /**
     * Each item is cast to AodHomeModel, and only ViewType.SLIDER selects the slider holder; every
     * other view type uses the list holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((getItem(position) as AodHomeModel).viewType == ViewType.SLIDER)
            SLIDER
        else
            NORMAL_ITEM
    }

    /**
     * Must be set through recyclerListener before the first holder is created, because
     * onCreateViewHolder reads it and casts it to HomeItemListener; reading a lateinit property
     * before it is assigned throws.
     */
    private lateinit var listener: AdapterListener

    override fun recyclerListener(adapterListener: AdapterListener) {
        listener = adapterListener
    }

    /**
     * Passed to every nested RecyclerView so that inner item views can be reused across rows.
     */
    private val viewPool =  RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AodHomeModel> {
        return if (viewType == SLIDER) {
            val view = inflate(AodResources.layout.item_view_general_slider, parent)
            SliderViewHolder(view, listener as HomeItemListener, coroutineScope)
        } else {
            val view = inflate(AodResources.layout.item_view_general_list, parent)
            NormalViewHolder(view, listener as HomeItemListener)
        }
    }

    /**
     * Binds a section's contents as banner pages, and forwards a page click with the section's
     * type and title.
     */
    inner class SliderViewHolder(itemView: View, private val listener: HomeItemListener, coroutineScope: CoroutineScope) : BaseViewHolder<AodHomeModel>(itemView) {


        private val viewPager: ViewPager2 = itemView.findViewById(AodResources.id.pager)
        var indicator: TabLayout
        private var mediator: TabLayoutMediator? = null

        init {
            // The pager setup and the auto-slide run once per holder, not once per bind, and the
            // slide runs in the adapter's coroutine scope.
            viewPager.configurePager(0, 0)
            viewPager.autoSlide(coroutineScope)
            indicator = itemView.findViewById(AodResources.id.indicator)
        }

        override fun onBind(item: AodHomeModel) {

            // The click callback receives the banner item, finds the content with the same id in
            // this section and reports that id.
            val adapter = BannerPagerAdapter {
                val model = item.contents.filter { model -> model.id == it!!.id }[0]
                listener.onContentClick(model.id, item.type, item.title)
            }
            viewPager.adapter = adapter

            // set banners
            val list = item.contents.map {
                // Each content becomes one banner page carrying its image, icon, id, rate, name
                // and description.
                BannerItem(
                        it.imageUrl,
                        it.iconUrl,
                        it.id,
                        it.rate,
                        it.name,
                        it.description,
                        -1
                )
            }

            adapter.submitList(list)
            // The previous mediator is detached before a new one is attached, so a recycled holder
            // does not keep the indicator tied to the old pager adapter. The tab lambda is empty,
            // so the tabs carry no text.
            mediator?.detach()
            mediator = TabLayoutMediator(
                    indicator, viewPager
            ) { tab: TabLayout.Tab, position: Int ->

            }.also { it.attach() }
        }
    }

    /**
     * Binds one section as a titled row with a horizontal or grid inner list. It restyles its
     * views per view type and restores them when the holder is reused.
     */
    inner class NormalViewHolder(itemView: View, private val listener: HomeItemListener) : BaseViewHolder<AodHomeModel>(itemView) {
        private var title: AppCompatTextView = itemView.findViewById(AodResources.id.title_list)
        private var showMore: MaterialButton = itemView.findViewById(AodResources.id.show_more_list)
        private var recyclerView: RecyclerView = itemView.findViewById(AodResources.id.inner_list)
        private var redLine: View = itemView.findViewById(AodResources.id.red_line)
        private var greyLine: View = itemView.findViewById(AodResources.id.grey_line)
        /**
         * The margins from the inflated layout are captured once, so later binds can restore them
         * after a PORTRAIT_COLOR bind has changed the same views.
         */
        private val titleTopMargin = (title.layoutParams as ConstraintLayout.LayoutParams).topMargin
        private val showMoreTopMargin = (showMore.layoutParams as ConstraintLayout.LayoutParams).topMargin
        /**
         * This is null when the row's params carry no margins, and in that case the row margins
         * are never restored.
         */
        private val rowMargins = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin to it.bottomMargin }

        override fun onBind(item: AodHomeModel) {

            // PORTRAIT_COLOR rows get a surface background, a white title and changed top margins.
            // The else branch undoes each of these changes.
            if (item.viewType == ViewType.PORTRAIT_COLOR) {
                val parentImage = itemView
                parentImage.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        AodResources.color.colorSurface2
                    )
                )
                title.setTextColor(ContextCompat.getColor(context, AodResources.color.white))

                val params: ConstraintLayout.LayoutParams =
                    title.layoutParams as ConstraintLayout.LayoutParams
                // Only the top margin changes; the left, right and bottom margins are copied from
                // the current params.
                var leftMargin = params.leftMargin
                params.setMargins(
                    leftMargin,
                    55,
                    params.rightMargin,
                    params.bottomMargin
                )
                title.layoutParams = params


                val params2: ConstraintLayout.LayoutParams =
                    showMore.layoutParams as ConstraintLayout.LayoutParams
                leftMargin = params2.leftMargin
                params2.setMargins(
                    leftMargin,
                    55,
                    params2.rightMargin,
                    params2.bottomMargin
                )
                showMore.layoutParams = params2

                // The row's own params get 16 px above and below.
                val parentLayout = itemView.layoutParams as ViewGroup.MarginLayoutParams
                parentLayout.setMargins(
                    parentLayout.leftMargin,
                    16,
                    parentLayout.rightMargin,
                    16
                )
                itemView.layoutParams = parentLayout
            } else {
                // A recycled holder may have been a PORTRAIT_COLOR row before, so the color and
                // all three margin sets are reset here.
                val parentImage = itemView
                parentImage.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        AodResources.color.transparent
                    )
                )
                title.setTextColor(ContextCompat.getColor(context, AodResources.color.colorOnSurface2))
                title.layoutParams = (title.layoutParams as ConstraintLayout.LayoutParams).apply { topMargin = titleTopMargin }
                showMore.layoutParams = (showMore.layoutParams as ConstraintLayout.LayoutParams).apply { topMargin = showMoreTopMargin }
                val rowParams = itemView.layoutParams as? ViewGroup.MarginLayoutParams
                if (rowParams != null && rowMargins != null) {
                    rowParams.topMargin = rowMargins.first
                    rowParams.bottomMargin = rowMargins.second
                    itemView.layoutParams = rowParams
                }
            }

            // Banner-style rows show no header: both lines and the title are hidden, and the title
            // text is cleared.
            if (item.viewType == ViewType.SLIDER  || item.viewType == ViewType.BANNER) {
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

            // The listener is set again on every bind, so it always reports the section bound
            // last.
            showMore.setOnClickListener {
                listener.onShowMoreClick(item.id, item.type, item.title)
            }

            // LANDSCAPE and CIRCULAR_LANDSCAPE use a horizontal grid with 3 rows,
            // EDITORIAL_FEATURE uses a vertical grid with 2 columns, and every other type uses a
            // single horizontal row.
            val manager = when (item.viewType) {
                ViewType.CIRCULAR_LANDSCAPE,
                ViewType.LANDSCAPE -> GridLayoutManager(itemView.context,3, LinearLayoutManager.HORIZONTAL, false)
                ViewType.EDITORIAL_FEATURE -> GridLayoutManager(itemView.context,2)
                else -> LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            }

            recyclerView.layoutManager = manager

            // A new inner adapter is built on every bind, using the section's view type.
            val adapter = AodHomeItemAdapter(itemView.context, item.viewType)

            recyclerView.adapter = adapter
            adapter.setItems(item.contents)
            recyclerView.setRecycledViewPool(viewPool)
            // Clicks on genre and category lists are reported with the matching inner-list type,
            // while every other list type is passed through unchanged. The section title is sent
            // with each click.
            adapter.recyclerListener(object : AodHomeItemAdapter.ContentClickListener {
                override fun onContentClick(id: String) {
                    when (item.type) {
                        ListViewType.GENRE_LIST -> listener.onContentClick(id,
                                ListViewType.GENRE_INNER_LIST, item.title)
                        ListViewType.CATEGORY_LIST -> listener.onContentClick(id,
                                ListViewType.CATEGORY_INNER_LIST, item.title)
                        else -> listener.onContentClick(id, item.type, item.title)
                    }
                }
            })
        }
    }

    /**
     * Receives the show-more and content clicks from both holder kinds, each with the item id, a
     * list type and the section title.
     */
    interface HomeItemListener : AdapterListener {
        fun onShowMoreClick(id: String, type: ListViewType, title: String)
        fun onContentClick(id: String, type: ListViewType, title: String)
    }
}
