/*
 * Feeds a ViewPager with one page per intro image. instantiateItem inflates the slide layout,
 * starts a Glide load into its image view, adds the page to the container and returns the page
 * view itself as its key. isViewFromObject then matches by that view, and destroyItem removes it.
 * The image list is fixed at construction, so the page count cannot change later.
 */
package com.cylara.auth.presentation.welcome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.cylara.auth.R
import com.cylara.auth.domain.model.ImageIntroUrlModel

class WelcomeAdapter(val context: Context, val images: List<ImageIntroUrlModel>) : PagerAdapter() {

    var mLayoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * This works because instantiateItem returns the page view as the key object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj as View

    override fun getCount(): Int = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = mLayoutInflater.inflate(R.layout.item_view_intro_slider, container, false)

        val iv: AppCompatImageView = itemView.findViewById<View>(R.id.item_image) as AppCompatImageView
        Glide
            .with(context)
            .load(images[position].url)
            .into(iv)

        // The page has to be added by this method; inflate was called with attachToRoot false, so
        // it is not attached yet.
        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
