/*
 * Tells ListAdapter that banners with equal ids are the same item, and rebinds one only when ==
 * reports a change.
 */
package app.live.banner

import androidx.recyclerview.widget.DiffUtil
import com.cylara.live.data.model.Banner

class BannerDiffCallback : DiffUtil.ItemCallback<Banner>() {
    override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean =
        oldItem == newItem
}
