/*
 * Supplies one ViewPager page per intro image, inflating a slide layout and loading the image URL
 * into it with Glide. The inflated view also serves as the page's key object: instantiateItem adds
 * it and returns it, isViewFromObject compares against it, and destroyItem removes it from the
 * container.
 */
package welcome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.cylara.auth.R
import com.cylara.auth.domain.model.ImageIntroUrlModel

class IntroPagerAdapter(val context: Context, val images: List<ImageIntroUrlModel>) : PagerAdapter() {

    var inflater: LayoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * An empty image list gives zero pages.
     */
    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = inflater.inflate(R.layout.item_view_intro_slider, container, false)

        val imageView = itemView.findViewById<AppCompatImageView>(R.id.item_image)!!

        Glide.with(context)
            .load(images[position].url)
            .into(imageView)

        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as View
    }

}
