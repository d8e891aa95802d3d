/*
 * Holds one watch time row. It looks up its child views once, at construction, and bind fills them
 * from a WatchTime.
 */
package app.gamelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.watchtime.WatchTime
import com.airbnb.lottie.LottieAnimationView
import com.cylara.gamification.R

internal class WatchTimeItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private val titleView = itemView.findViewById<TextView>(R.id.txtTitle)
    private val bodyView = itemView.findViewById<TextView>(R.id.txtBody)
    private val priceView = itemView.findViewById<TextView>(R.id.txtPrice)
    private val imageView = itemView.findViewById<ImageView>(R.id.imageView2)
    private val emptyView = itemView.findViewById<LottieAnimationView>(R.id.emptyView)
    private val rulesView = itemView.findViewById<TextView>(R.id.txtRules)

    fun bind(item: WatchTime) {
        titleView.text = item.title
        bodyView.text = item.description
        priceView.text = item.price
        // A placeholder row (isEmpty) hides the image with INVISIBLE, which keeps its space, and
        // shows the empty animation. Normal rows remove the animation with GONE.
        imageView.visibility = if (item.isEmpty) View.INVISIBLE else View.VISIBLE
        emptyView.visibility = if (item.isEmpty.not()) View.GONE else View.VISIBLE
        rulesView.text = item.rules
    }
}
