package app.live.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.live.data.model.Banner
import com.cylara.liveDiscovery.R
import com.cylara.uikit.extension.inflate

/**
 * Feeds a list of banners into item_slider_home_discovery rows: submitted lists are diffed with
 * BannerDiffCallback, each new row gets a BannerViewHolder with the same click callback, and
 * binding passes it the banner at that position.
 */
class BannerPagerAdapter(val onBannerClicked: (banner: Banner) -> Unit) : ListAdapter<Banner, BannerViewHolder>(BannerDiffCallback()) {
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflateView = parent.inflate(R.layout.item_slider_home_discovery, false)
        return BannerViewHolder(inflateView, onBannerClicked)
    }
}
