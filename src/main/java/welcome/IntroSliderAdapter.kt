/*
 * Binds intro images into a slider made of ItemSlider holders. Each holder is sized to a width
 * taken from the screen and loads its image URL with Glide on bind. Taps go through the holder to
 * an optional SliderItemClickListener, which receives the tapped item's URL.
 */
package welcome

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.BaseSliderAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cylara.auth.R
import com.cylara.auth.domain.model.ImageIntroUrlModel
import util.ScreenUtils
import kotlin.math.roundToInt

class IntroSliderAdapter : BaseSliderAdapter() {

    private var currentHolder: BaseSliderViewHolder? = null
    var itemClickListener: SliderItemClickListener? = null

    fun setOnSliderClickListener(listener: SliderItemClickListener?) {
        this.itemClickListener = listener
    }

    /**
     * Replaces the inflated layout width with ScreenUtils.sliderItemWidth() rounded to the nearest
     * pixel, so 312.6 becomes 313. It then requests a new layout so the size takes effect.
     */
    private fun setItemWidth(view: View) {
        view.let {
            it.layoutParams.width = (ScreenUtils.sliderItemWidth()).roundToInt()
            it.requestLayout()
        }
    }

    override fun onBindViewHolder(viewHolder: BaseSliderViewHolder, position: Int) {
        currentHolder = viewHolder
        val item = getItem<ImageIntroUrlModel>(position)
        // The cast holds because onCreateViewHolder creates only ItemSlider holders.
        val sliderHolder = (currentHolder as ItemSlider)
        Glide.with(sliderHolder.itemView.context)
                .load(item.url)
                .into(sliderHolder.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSliderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_intro_slider, parent, false)
        val itemHolder = ItemSlider(view)
        currentHolder = itemHolder
        return itemHolder
    }

    inner class ItemSlider(itemView: View) : BaseSliderViewHolder(itemView) {
        val imageView: AppCompatImageView = itemView.findViewById(R.id.item_image)

        init {
            // The width is set once per holder when it is created, not on every bind.
            setItemWidth(itemView)

            itemView.setOnClickListener {
                onItemClickListener()
            }
        }

        /**
         * Looks up the item by the holder's position at tap time rather than at creation. If no
         * listener is set, the tap does nothing.
         */
        private fun onItemClickListener() {
            itemClickListener?.onItemClick(getItem<ImageIntroUrlModel>(position).url)
        }
    }

    interface SliderItemClickListener {
        fun onItemClick(value: String)
    }
}
