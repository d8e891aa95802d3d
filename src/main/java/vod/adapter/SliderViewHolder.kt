/*
 * Shows a home row as an auto-sliding ViewPager2 banner with a TabLayout page indicator. The pager
 * is configured and starts auto-sliding in the given coroutine scope once, when the holder is
 * created, not on each bind. Each bind installs a new BannerSliderAdapter with every content of
 * the row and links the indicator to it again. A click resolves the slide to its row content by
 * id, sends it to HomeListener and logs a Metrix event.
 */
package vod.adapter

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.adapter.BaseViewHolder
import app.core.util.configurePager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cylara.uikit.BannerSliderAdapter
import com.cylara.vod.R
import com.cylara.vod.domain.model.VodHomeModel
import kotlinx.coroutines.CoroutineScope
import ir.dorravo.Metrix
import slider.SliderContent
import ui.extension.autoSlide

class SliderViewHolder(itemView: View, private val listener: HomeAdapter.HomeListener, coroutineScope: CoroutineScope) : BaseViewHolder<VodHomeModel>(itemView) {

    private val viewPager = itemView.findViewById<ViewPager2>(R.id.pager).apply {
        configurePager(0, 0)
        // default slide interval
        autoSlide(coroutineScope)
    }
    private val tabLayout = itemView.findViewById<TabLayout>(R.id.indicator)
    private var mediator: TabLayoutMediator? = null

    override fun bindItem(item: VodHomeModel) {
        val adapter = BannerSliderAdapter(
            onBannerClicked = {

                val data = item.contents.filter { mapItem -> mapItem.id == it!!.id }

                listener.onContentClick(item.type, item.title, it!!.type, data[0])

                val properties = HashMap<String, String>()
                properties["name"] = it.name
                properties["id"] = it.id
                properties["type"] = "slider"
                Metrix.newEvent("xqiha", properties)
            }
        )

        viewPager.adapter = adapter
        val sliderContent = item.contents.map {
            SliderContent(it.imageUrl, it.iconUrl, it.id, it.rate, it.name, it.description, it.type)
        }
        adapter.submitList(sliderContent)

        // The old mediator is detached before a new one is attached, so a recycled holder's tabs
        // stop tracking the previous adapter. The empty tab callback leaves each tab without a
        // label, one tab per page.
        mediator?.detach()
        mediator = TabLayoutMediator(tabLayout, viewPager) { tab, _ -> }.apply { attach() }
    }

    private fun setupSliderPager(item: VodHomeModel) {
        // Unlike bindItem, this keeps only contents whose type is 0 and does not touch the
        // indicator.
        val sliderContent = item.contents.filter { it.type == 0 }.map {
            SliderContent(it.imageUrl, it.iconUrl, it.id, it.rate, it.name, it.description, it.type)
        }
        val adapter = BannerSliderAdapter(
            onBannerClicked = {

                val data = item.contents.filter { mapItem -> mapItem.id == it!!.id }

                listener.onContentClick(item.type, item.title, it!!.type, data[0])

                val properties = HashMap<String, String>()
                properties["name"] = it.name
                properties["id"] = it.id
                properties["type"] = "slider"
                Metrix.newEvent("xqiha", properties)
            }
        )

        viewPager.adapter = adapter
        adapter.submitList(sliderContent)
    }
}
