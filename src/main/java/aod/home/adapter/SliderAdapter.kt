/*
 * Shows AodContentModel images in a slider built on BaseSliderAdapter. onCreateViewHolder inflates
 * the slider item layout, onBindViewHolder loads the item's imageUrl with Glide, and a tap on an
 * item passes its model to the optional SliderClickListener. currentHolder records the holder most
 * recently created or bound.
 */
package aod.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodContentModel
import slider.BaseSliderAdapter

class SliderAdapter : BaseSliderAdapter() {

    private var currentHolder: BaseSliderViewHolder? = null
    var listener: SliderClickListener? = null

    override fun onBindViewHolder(viewHolder: BaseSliderViewHolder, position: Int) {
        currentHolder = viewHolder
        // Each entry in items must be an AodContentModel; any other type throws ClassCastException
        // here.
        val model = items[position] as AodContentModel
        with(currentHolder as SliderViewHolder) {
            Glide.with(itemView.context)
                .load(model.imageUrl)
                .into(image)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSliderViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_general_conten_slider, parent, false)
        currentHolder = SliderViewHolder(itemView)
        return currentHolder as SliderViewHolder
    }

    fun setItemClickListener(listener: SliderClickListener?) {
        this.listener = listener
    }

    interface SliderClickListener {
        fun onItemClick(item: AodContentModel)
    }

    inner class SliderViewHolder(itemView: View) :
        BaseSliderViewHolder(itemView) {

        val image: AppCompatImageView = itemView.findViewById(R.id.item_image)

        init {
            itemView.apply {
                setOnClickListener {
                    // The listener and the item are both read when the tap happens. A listener set
                    // after creation still takes effect, a null one ignores the tap, and the item
                    // is the one at the holder's position at that moment.
                    listener?.onItemClick(items[position] as AodContentModel)
                }
            }
        }
    }
}
