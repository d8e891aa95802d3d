/*
 * Shows one banner's poster and its optional button title, and passes taps on the row, its root
 * layout or the button to the adapter's click callback.
 */
package app.live.banner

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.cylara.live.data.model.Banner
import com.cylara.liveDiscovery.R
import com.squareup.picasso.Picasso

class BannerViewHolder(itemView: View, val onBannerClicked: (banner: Banner) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val posterView: ImageView = itemView.findViewById(R.id.poster)
    private val titleButton: MaterialButton = itemView.findViewById(R.id.title)
    private val rootLayout: RelativeLayout = itemView.findViewById(R.id.rlMain)
    /**
     * Must be set by bind before the item view is tapped, because the listener registered in init
     * reads it.
     */
    lateinit var holderItem: Banner

    init {
        itemView.setOnClickListener {
            onBannerClicked(this@BannerViewHolder.holderItem)
        }
    }

    fun bind(item: Banner) {
        // Listeners are reset on every bind, so a recycled holder reports the banner it now shows
        // and not an earlier one.
        rootLayout.setOnClickListener {
            onBannerClicked(item)
        }
        // Decodes the poster within 800x800 to bound bitmap size.
        Picasso.get()
            .load(item.imageUrl)
            .resize(800, 800)
            .centerInside()
            .into(posterView)
        titleButton.text = item.buttonTitle
        // An empty button title hides the button instead of showing a blank one.
        titleButton.isVisible = item.buttonTitle.isNotEmpty()
        titleButton.setOnClickListener {
            onBannerClicked(item)
        }
        this.holderItem = item
    }
}
