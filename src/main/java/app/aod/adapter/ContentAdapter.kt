/*
 * Fills a list of AodContentModel items with one of six holder classes, chosen by the parent
 * section's ViewType rather than by each item. getItemViewType maps that ViewType to an integer
 * code, and onCreateViewHolder maps the code to a holder and layout. Each holder's bindItem fills
 * the title, an optional rating and the image, and wires a click. bindDetails must set the
 * listener before any holder is built, and the listener must implement ContentClickListener
 * because every branch casts it.
 */
package app.aod.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodContentModel
import com.cylara.aod.domain.model.ViewType
import com.cylara.uikit.RateNumberView

class ContentAdapter(context:Context, val parentViewType: ViewType) : GenericRecyclerViewAdapter<AodContentModel, BaseViewHolder<AodContentModel>>(
    context
) {
    /**
     * Lateinit, so reading it before bindDetails throws.
     */
    lateinit var listener: ItemClickListener
    /**
     * Integer view-type codes. They are compared only inside this adapter, so each value must stay
     * distinct or two layouts would collide.
     */
    val editorialFeatureType = 1
    val sliderType = 0
    val portraitType = 2
    val portraitColorType = 3
    val landscapeType = 4
    val bannerType = 5
    val circularLandscapeType =6
    val circularType = 7
    val squareType = 8
    val squareSmallType = 9

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<AodContentModel> {
        return onCreateViewHolder(parent, viewType)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener=listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        // Several codes share a holder. Slider and banner both use the overlay layout, portrait
        // and portrait-color use the same portrait layout, and square and square-small use the
        // small square layout. Landscape and circular-landscape share LandscapeViewHolder but
        // inflate different layouts.
        if(viewType==sliderType){
            return OverlayViewHolder(inflate(R.layout.item_view_general_conten_banner_overlay,parent),listener as ContentClickListener)
        }
        if(viewType==editorialFeatureType){
            return EditorialFeatureViewHolder(inflate(R.layout.item_view_general_content_editorial_feature,parent),listener as ContentClickListener)
        }
        if(viewType==portraitType){
            return PortraitViewHolder(inflate(R.layout.item_view_general_content_portrait,parent),listener as ContentClickListener)
        }
        if(viewType==portraitColorType){
            return PortraitViewHolder(inflate(R.layout.item_view_general_content_portrait,parent),listener as ContentClickListener)
        }
        if(viewType==landscapeType){
            return LandscapeViewHolder(inflate(R.layout.item_view_general_content_landscape,parent),listener as ContentClickListener)
        }
        if(viewType==bannerType){
            return OverlayViewHolder(inflate(R.layout.item_view_general_conten_banner_overlay,parent),listener as ContentClickListener)
        }
        if(viewType==circularLandscapeType){
            return LandscapeViewHolder(inflate(R.layout.item_view_general_content_landscape_circular,parent),listener as ContentClickListener)
        }
        if(viewType==circularType){
            return CircularViewHolder(inflate(R.layout.item_view_general_content_circular,parent),listener as ContentClickListener)
        }
        if(viewType==squareType){
            return SquareSmallViewHolder(inflate(R.layout.item_view_general_content_square_small,parent),listener as ContentClickListener)
        }
        if(viewType==squareSmallType){
            return SquareSmallViewHolder(inflate(R.layout.item_view_general_content_square_small,parent),listener as ContentClickListener)
        }
        // Any code not matched above gets the portrait holder.
        return PortraitViewHolder(inflate(R.layout.item_view_general_content_portrait,parent),listener as ContentClickListener)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same code, so the whole list uses one layout. The when is an
        // expression over ViewType and must name every value, so a new ViewType entry needs a
        // branch here and a matching code. Example: parentViewType PORTRAIT_COLOR yields 3, which
        // onCreateViewHolder turns into a PortraitViewHolder.
        return when(parentViewType){
            ViewType.SLIDER -> sliderType
            ViewType.EDITORIAL_FEATURE -> editorialFeatureType
            ViewType.PORTRAIT -> portraitType
            ViewType.PORTRAIT_COLOR -> portraitColorType
            ViewType.LANDSCAPE -> landscapeType
            ViewType.BANNER -> bannerType
            ViewType.CIRCULAR_LANDSCAPE -> circularLandscapeType
            ViewType.CIRCULAR -> circularType
            ViewType.SQUARE -> squareType
            ViewType.SQUARE_SMALL -> squareSmallType
        }
    }

    abstract inner class ContentViewHolder(itemView: View):
    BaseViewHolder<AodContentModel>(itemView){
        /**
         * imageView is non-null, so every layout inflated here must contain item_image or holder
         * construction throws. titleView and rateView are nullable and are simply skipped by the
         * safe calls when a layout lacks them.
         */
        val imageView: AppCompatImageView = itemView.findViewById(R.id.item_image)
        val titleView: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)
        val rateView: RateNumberView? = itemView.findViewById(R.id.item_rate_number)
    }
    inner class PortraitViewHolder(itemView: View,val listener: ContentClickListener):ContentViewHolder(itemView){

        override fun bindItem(item: AodContentModel) {
            // The empty branch writes "" explicitly so a recycled holder does not keep the
            // previous item's name.
            if(item.name.isNotEmpty())
                {
                    titleView?.text= item.name;
                }
                else titleView?.text= ""
                rateView?.setRate(item.rate)

                // Glide ties the load to the view's context and replaces any earlier request on
                // the same imageView, so a recycled holder shows the new image.
                Glide.with(itemView.context).load(item.imageUrl).into(imageView);

                // Re-set on each bind so the click reports this item's id and name, not a previous
                // item's.
                itemView.setOnClickListener {
                   listener.onContentClick(item.id,item.name)
                }
        }
    }
    inner class LandscapeViewHolder(itemView: View,val listener: ContentClickListener):ContentViewHolder(itemView){

        override fun bindItem(item: AodContentModel) {
            if(item.name.isNotEmpty())
            {
                titleView?.text= item.name;
            }
            else titleView?.text= ""
            rateView?.setRate(item.rate)

            Glide.with(itemView.context).load(item.imageUrl).into(imageView);

            itemView.setOnClickListener {
                listener.onContentClick(item.id,item.name)
            }
        }
    }
    inner class CircularViewHolder(itemView: View,val listener: ContentClickListener):ContentViewHolder(itemView){

        /**
         * Works like the portrait holder but never sets a rating, even if the layout has one.
         */
        override fun bindItem(item: AodContentModel) {
            if(item.name.isNotEmpty())
            {
                titleView?.text= item.name;
            }
            else titleView?.text= ""

            Glide.with(itemView.context).load(item.imageUrl).into(imageView);

            itemView.setOnClickListener {
                listener.onContentClick(item.id,item.name)
            }
        }
    }
    inner class OverlayViewHolder(itemView: View,val listener: ContentClickListener):ContentViewHolder(itemView){

        /**
         * Non-null, so the overlay layout must contain item_image_overlay. bindItem always hides
         * it and sets no rating.
         */
        val overlayImageView: AppCompatImageView = itemView.findViewById(R.id.item_image_overlay)
        override fun bindItem(item: AodContentModel) {
            overlayImageView.visibility=View.GONE
            if(item.name.isNotEmpty())
            {
                titleView?.text= item.name;
            }
            else titleView?.text= ""

            Glide.with(itemView.context).load(item.imageUrl).into(imageView);

            itemView.setOnClickListener {
                listener.onContentClick(item.id,item.name)
            }
        }
    }
    inner class SquareSmallViewHolder(itemView: View,val listener: ContentClickListener):ContentViewHolder(itemView){

        override fun bindItem(item: AodContentModel) {
            if(item.name.isNotEmpty())
            {
                titleView?.text= item.name;
            }
            else titleView?.text= ""
            rateView?.setRate(item.rate)

            Glide.with(itemView.context).load(item.imageUrl).into(imageView);

            itemView.setOnClickListener {
                listener.onContentClick(item.id,item.name)
            }
        }
    }
    inner class EditorialFeatureViewHolder(itemView: View,val listener: ContentClickListener):ContentViewHolder(itemView){

        override fun bindItem(item: AodContentModel) {
            if(item.name.isNotEmpty())
            {
                titleView?.text= item.name;
            }
            else titleView?.text= ""
            rateView?.setRate(item.rate)

            Glide.with(itemView.context).load(item.imageUrl).into(imageView);

            itemView.setOnClickListener {
                listener.onContentClick(item.id,item.name)
            }
        }
    }

    /**
     * Extends ItemClickListener so it can pass through bindDetails and be cast back in
     * onCreateViewHolder.
     */
    interface ContentClickListener : ItemClickListener{
        fun onContentClick(id:String,title:String)
    }
}
