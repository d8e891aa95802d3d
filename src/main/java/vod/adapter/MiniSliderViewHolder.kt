/*
 * Shows a home row as a horizontal RecyclerView of mini slides. Only contents flagged isMiniSlider
 * become SliderContent, in their original order, for a MiniSliderAdapter. A click finds the slide
 * again among the row's contents by id. It passes the row type, the title, the slide type and the
 * first match to HomeListener, then logs a Metrix event with the slide's name and id.
 */
package vod.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import com.cylara.uikit.MiniSliderAdapter
import com.cylara.vod.R
import com.cylara.vod.domain.model.VodHomeModel
import ir.dorravo.Metrix
import slider.SliderContent

class MiniSliderViewHolder(itemView: View , private val listener: HomeAdapter.HomeListener) : BaseViewHolder<VodHomeModel>(itemView) {

    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.mini_slider_rv)

    override fun bindItem(item: VodHomeModel) {
        setupMiniSliderPager(item)
    }
    private fun setupMiniSliderPager(item: VodHomeModel) {

        val sliderContent = item.contents.filter { it.isMiniSlider }
            .map { SliderContent(it.imageUrl, it.iconUrl, it.id, it.rate, it.name, it.description, it.type) }

        val adapter = MiniSliderAdapter(
            onBannerClicked = {

                // look the clicked slide up again among all contents of the row
                val data = item.contents.filter { mapItem -> mapItem.id == it!!.id }

                listener.onContentClick(item.type, item.title, it!!.type, data[0])

                val properties = HashMap<String, String>()
                properties["name"] = it.name
                properties["id"] = it.id
                properties["type"] = "slider"
                Metrix.newEvent("xqiha", properties)
            }
        )

        // A new adapter is built on each bind, so the click lambda always captures the row now
        // bound; a row with no flagged contents gets an empty list.
        recyclerView.adapter = adapter
        adapter.submitList(sliderContent)
    }
}
