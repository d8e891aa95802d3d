package zalnomex.lib.carouselview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of a carousel: keeps the items; in slider mode the list repeats without end.
 */
abstract class CarouselAdapter : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    val items = ArrayList<Any>()
    private var slider = false

    open class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** operation 1 removes the item, 2 adds it at the end. */
    fun operation(item: Any, operation: Int) {
        when (operation) {
            1 -> items.indexOf(item).takeIf { it >= 0 }?.let {
                items.removeAt(it)
                notifyItemRemoved(it)
            }
            2 -> {
                items.add(item)
                notifyItemInserted(items.size - 1)
            }
        }
    }

    fun addAll(list: List<Any>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun enableSlider(enable: Boolean) {
        slider = enable
        notifyDataSetChanged()
    }

    fun isSlider() = slider

    override fun getItemCount(): Int = items.size
}
