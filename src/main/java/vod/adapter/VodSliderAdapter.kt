/*
 * Shows VodContentModel images in a slider built on BaseSliderAdapter, loading each page's
 * imageUrl with Glide. Each SliderViewHolder gets a click handler once, at creation, and forwards
 * the item at its current adapterPosition to the optional SliderItemListener. currentHolder is
 * overwritten on every create and bind, so it refers to the most recently created or bound holder.
 */
package vod.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.cylara.vod.R
import com.cylara.vod.domain.model.VodContentModel
import slider.BaseSliderAdapter

class VodSliderAdapter : BaseSliderAdapter() {

    /**
     * Reassigned by both onCreateViewHolder and onBindViewHolder; it holds the latest holder, not
     * the one on screen.
     */
    var currentHolder: BaseSliderViewHolder? = null

    /**
     * Readable from outside but assignable only through setListener or setSliderListener, which do
     * the same thing.
     */
    var listener: SliderItemListener? = null
        private set

    override fun onBindViewHolder(holder: BaseSliderViewHolder, position: Int) {
        currentHolder = holder
        // The cast throws if items holds anything other than a VodContentModel at this position.
        val model = items[position] as VodContentModel

        Glide.with((currentHolder as SliderViewHolder).itemView.context).load(model.imageUrl).into((currentHolder as SliderViewHolder).image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSliderViewHolder {
        val inflate: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_view_general_conten_slider, parent, false)
        val viewHolder = SliderViewHolder(inflate)
        currentHolder = viewHolder
        return viewHolder
    }
    inner class SliderViewHolder(itemView: View) : BaseSliderViewHolder(itemView) {
        val image : AppCompatImageView = itemView.findViewById(R.id.item_image)
        init {
            // The handler reads adapterPosition at click time, so a holder reused for a different
            // page reports that page's item; a null listener makes the tap do nothing.
            itemView.setOnClickListener {
                listener?.let {
                    it.onItemClick(items[adapterPosition] as VodContentModel)
                }
            }
        }

    }

    fun setListener(listener: SliderItemListener?) {
        this.listener = listener
    }

    fun setSliderListener(listener: VodSliderAdapter.SliderItemListener?) {
        this.listener = listener
    }


    interface SliderItemListener {
        fun onItemClick(item : VodContentModel)
    }

}
