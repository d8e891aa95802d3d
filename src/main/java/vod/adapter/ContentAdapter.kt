/*
 * Renders lists of VodContentModel items as RecyclerView cards, with one card style per adapter
 * picked by the parentViewType given at construction. getItemViewType turns that ViewType into an
 * int code. onCreateViewHolder turns the code into a layout and a ContentViewHolder subclass, and
 * each subclass's bindItem fills the title, rate, image and click handling. bindDetails must store
 * the ItemClickListener before any holder is created, because creation casts it to
 * ContentItemListener. Clicks look up the listener through the holder's bindingAdapter rather than
 * the adapter that created the holder.
 */
package vod.adapter

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.cylara.uikit.RateNumberView
import com.cylara.vod.R
import com.cylara.vod.domain.model.ViewType
import com.cylara.vod.domain.model.VodContentModel
import androidx.core.content.ContextCompat as ColorCompat
import ir.dorravo.Metrix
import util.DimenUtils
import ui.extension.hideView

class ContentAdapter(
    val context: Context,
    private val parentViewType :ViewType) : GenericRecyclerViewAdapter<VodContentModel, BaseViewHolder<VodContentModel>>(context) {

    /**
     * Int codes returned by getItemViewType and matched in onCreateViewHolder; each ViewType maps
     * to one code.
     */
    private val editorialFeatureType = 1
    private val portraitType = 2
    private val portraitColorType = 3
    private val landscapeType = 4
    private val bannerType = 5
    private val circularLandscapeType = 6
    private val circularType = 7
    private val squareType = 8
    private val squareSmallType = 9
    private val liveInVodType = 10
    /**
     * Set only through bindDetails. Reading it first throws UninitializedPropertyAccessException,
     * and a listener that is not a ContentItemListener fails the cast in onCreateViewHolder.
     */
    lateinit var listener : ItemClickListener

    /**
     * applyDimension multiplies dp by the display density; for example, 16 dp at density 2.0 gives
     * 32.0, which DimenUtils.roundToInt turns into an Int.
     */
    fun dpToPx(dp: Int): Int {
        val resources = context.resources
        return DimenUtils.roundToInt(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                resources.displayMetrics) )
    }
    /**
     * Each branch inflates a layout and wraps it in a holder; several codes share a layout or
     * holder, and any code not listed falls back to the portrait card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {

        return if ( viewType == editorialFeatureType) {
            val view: View = inflate(R.layout.item_view_general_content_editorial_feature, parent)
            val itemListener = listener as ContentItemListener
            EditorialFeatureViewHolder(view,itemListener)
        } else if ( viewType == portraitType) {
            val view: View = inflate(R.layout.item_view_general_content_portrait, parent)
            val itemListener = listener as ContentItemListener
            PortraitViewHolder(view,itemListener)
        } else if ( viewType == portraitColorType) {
            val view: View = inflate(R.layout.item_view_general_content_portrait, parent)
            val itemListener = listener as ContentItemListener
            PortraitViewHolder(view,itemListener)
        } else if ( viewType == landscapeType) {
            val view: View = inflate(R.layout.item_view_general_content_landscape_circular, parent)
            val itemListener = listener as ContentItemListener
            CircularLandscapeViewHolder(view,itemListener)
        }else if ( viewType == bannerType) {
            val view: View = inflate(R.layout.item_view_general_conten_banner, parent)
            val itemListener = listener as ContentItemListener
            BannerViewHolder(view,itemListener)
        }else if ( viewType == circularLandscapeType) {
            val view: View = inflate(R.layout.item_view_general_content_landscape_circular, parent)
            val itemListener = listener as ContentItemListener
            CircularLandscapeViewHolder(view,itemListener)
        } else if ( viewType == circularType) {
            val view: View = inflate(R.layout.item_view_general_content_circular, parent)
            val itemListener = listener as ContentItemListener
            CircularViewHolder(view,itemListener)
        }else if ( viewType == squareType) {
            val view: View = inflate(R.layout.item_view_general_content_square_small, parent)
            val itemListener = listener as ContentItemListener
            SquareViewHolder(view,itemListener)
        }else if ( viewType == squareSmallType) {
            val view: View = inflate(R.layout.item_view_general_content_square_small, parent)
            val itemListener = listener as ContentItemListener
            SquareViewHolder(view,itemListener)
        }else if ( viewType == liveInVodType) {
            val view: View = inflate(R.layout.item_view_general_content_live_in_vod, parent)
            val itemListener = listener as ContentItemListener
            LiveViewHolder(view,itemListener)
        }
        else{
            val view: View = inflate(R.layout.item_view_general_content_portrait, parent)
            val itemListener = listener as ContentItemListener
            PortraitViewHolder(view,itemListener)
        }
    }

    /**
     * The position is ignored, so every item in one adapter gets the same code; for example,
     * ViewType.CIRCULAR gives 7 for all rows, and any ViewType not listed gets portraitType.
     */
    override fun getItemViewType(position: Int): Int = when(parentViewType){
        ViewType.EDITORIAL_FEATURE -> editorialFeatureType
        ViewType.PORTRAIT -> portraitType
        ViewType.PORTRAIT_COLOR -> portraitColorType
        ViewType.LANDSCAPE -> landscapeType
        ViewType.BANNER -> bannerType
        ViewType.CIRCULAR_LANDSCAPE -> circularLandscapeType
        ViewType.CIRCULAR -> circularType
        ViewType.SQUARE -> squareType
        ViewType.SQUARE_SMALL -> squareSmallType
        ViewType.LIVE_IN_VOD -> liveInVodType
        else -> portraitType
    }


    /**
     * Bridges the generic adapter's factory hook to onCreateViewHolder, so both creation paths
     * give the same holders.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VodContentModel> {
        return onCreateViewHolder(parent,viewType)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * The views are looked up once per holder and are nullable because each layout has only some
     * of these ids; the live card, for example, loads its image into shape_item_image instead.
     */
    inner abstract class ContentViewHolder (itemView : View) : BaseViewHolder<VodContentModel>(itemView) {
        val thumbnail : AppCompatImageView? = itemView.findViewById(R.id.item_image)
        val rateNumberView : RateNumberView? = itemView.findViewById(R.id.item_rate_number)
        val titleView : AppCompatTextView? = itemView.findViewById(R.id.item_content_title)

        /**
         * HomeAdapter shares one pool across its rows, so a holder made by one row's adapter may be
         * bound by another's: a tap goes to the listener of the adapter that bound it.
         */
        protected val listener : ContentItemListener
            get() = (bindingAdapter as ContentAdapter).listener as ContentItemListener
    }

    /**
     * The constructor's listener parameter is not kept, so bindItem's click handler uses the
     * inherited listener property, which resolves through bindingAdapter.
     */
    inner class EditorialFeatureViewHolder(itemView : View, listener: ContentItemListener) : ContentViewHolder(itemView) {
        override fun bindItem(item: VodContentModel) {
            val cardView = itemView.findViewById<CardView>(R.id.rootCard)

            // Requires the adapter's context to be an Activity, because the screen width comes
            // from its window manager.
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels

            val params = cardView.layoutParams
            // Cards are half the screen width; on a 1080 px screen a card is 540 px wide, 702 px
            // tall at positions 1 and 2 (540 × 1.3), and 415 px tall elsewhere (540 / 1.3 =
            // 415.38, truncated).
            params.width = width / 2
            // Second and third cards are tall, the others wide
            if (adapterPosition == 1 || adapterPosition == 2) {

                params.height = (params.width * 1.3).toInt()
            } else {

                params.height = (params.width / 1.3).toInt()
            }
            cardView.layoutParams = params

            if ( item.name.isNotEmpty() ) {
                titleView?.text = item.name
            }

            rateNumberView?.setRate(item.rate)

            // The image load is posted to the view's message queue, so it runs after the new
            // layout params have been applied in this bind.
            itemView.post {
                Glide.with(itemView.context).load(item.imageUrl).into(thumbnail!!)
            }

            itemView.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }
    /**
     * The title colour is set on every bind because recycled holders may have shown a row with the
     * other colour.
     */
    inner class PortraitViewHolder(itemView: View, listener: ContentItemListener) : ContentViewHolder(itemView) {

        override fun bindItem(item: VodContentModel) {

            if (parentViewType == ViewType.PORTRAIT_COLOR){
                titleView?.setTextColor((ColorCompat.getColor(this@ContentAdapter.context,R.color.white)))
            }else{
                titleView?.setTextColor((ColorCompat.getColor(this@ContentAdapter.context,R.color.colorOnSurface2)))
            }

            // Unlike the other holders, an empty name clears the title, so a recycled view does
            // not keep the previous item's text.
            if ( item.name.isNotEmpty() ) {
                titleView?.text = item.name
            } else {
                titleView?.text = ""
            }

            rateNumberView?.setRate(item.rate)

            Glide.with(itemView.context).load(item.imageUrl).into(thumbnail!!)

            itemView.setOnClickListener {
                listener.onItemClick(item)
            }

        }
    }
    /**
     * The click handler is set on both the card and the thumbnail, so a tap on the image reaches
     * the listener even if the image handles touches itself.
     */
    inner class CircularLandscapeViewHolder(itemView: View, listener: ContentItemListener) : ContentViewHolder(itemView) {

        override fun bindItem(item: VodContentModel) {
            if ( item.name.isNotEmpty() ) {
                titleView?.text = item.name
            }

            rateNumberView?.setRate(item.rate)

            Glide.with(itemView.context).load(item.imageUrl).into(thumbnail!!)

            itemView.setOnClickListener {
                listener.onItemClick(item)
            }
            thumbnail.setOnClickListener {
                listener.onItemClick(item)
            }
        }

    }
    inner class BannerViewHolder(itemView: View, listener: ContentItemListener) : ContentViewHolder(itemView) {

        override fun bindItem(item: VodContentModel) {
            // Logs each bind of a banner card under the banner_tracking tag.
            Log.i("banner_tracking", "DRAW")
            if ( item.name.isNotEmpty() ) {
                titleView?.text = item.name
            }

            Glide.with(itemView.context).load(item.imageUrl).into(thumbnail!!)

            // The click is reported to analytics before the listener is called.
            itemView.setOnClickListener {
                trackBannerClick(item.name,item.id)
                listener.onItemClick(item)
            }
        }

        /**
         * Sends a Metrix event with the banner's name, its id and the fixed type ItemBanner.
         */
        private fun trackBannerClick(name: String, id: String) {
            val args: MutableMap<String, String> = HashMap()
            args.put("name", name)
            args.put("id", id)
            args.put("type", "ItemBanner")
            Metrix.newEvent("xqiha", args)
        }

    }
    inner class CircularViewHolder(itemView: View, listener: ContentItemListener) : ContentViewHolder(itemView) {
        val overlayImage : AppCompatImageView = itemView.findViewById(R.id.item_image_overlay)
        override fun bindItem(item: VodContentModel) {
            if ( item.name.isNotEmpty() ) {
                titleView?.text = item.name
            }
            // The overlay is set visible before the icon check on each bind, so the state chosen
            // for an earlier item does not carry over; a null or empty iconUrl takes the other
            // branch.
            overlayImage.visibility = View.VISIBLE
            if (!item.iconUrl.isNullOrEmpty()){
                Glide.with(itemView.context).load(item.iconUrl).into(overlayImage)
            }else{
                overlayImage.hideView()
            }

            Glide.with(itemView.context).load(item.imageUrl).into(thumbnail!!)

            itemView.setOnClickListener {
                listener.onItemClick(item)
            }
            thumbnail.setOnClickListener {
                listener.onItemClick(item)
            }
            overlayImage.setOnClickListener {
                listener.onItemClick(item)
            }
        }

    }
    inner class SquareViewHolder(itemView: View, listener: ContentItemListener) : ContentViewHolder(itemView) {

        override fun bindItem(item: VodContentModel) {
            if ( item.name.isNotEmpty() ) {
                titleView?.text = item.name
            }

            rateNumberView?.setRate(item.rate)

            Glide.with(itemView.context).load(item.imageUrl).into(thumbnail!!)

            itemView.setOnClickListener {
                listener.onItemClick(item)
            }

        }

    }
    /**
     * The image, time and date views are looked up on every bind rather than cached in the holder.
     */
    inner class LiveViewHolder(itemView: View, listener: ContentItemListener) : ContentViewHolder(itemView) {

        override fun bindItem(item: VodContentModel) {
            val itemThumbnail : ShapeableImageView = itemView.findViewById(R.id.shape_item_image)
            val timeTv : TextView = itemView.findViewById(R.id.tv_time)
            val dateTv : TextView = itemView.findViewById(R.id.tv_date)
            if ( item.name.isNotEmpty() ) {
                titleView?.text = item.name
            }

            Glide.with(itemView.context).load(item.imageUrl).into(itemThumbnail)

            // When item.live is null, timeTv gets null text and the date line shows the label
            // followed by the word null.
            timeTv.text = item.live?.time
            dateTv.text = "زمان شروع: ${item.live?.dateFormated}"

            itemView.setOnClickListener {
                listener.onItemClick(item)
            }
        }


    }

    /**
     * Extends ItemClickListener with a typed callback; the listener passed to bindDetails must
     * implement this, or holder creation fails the cast.
     */
    interface ContentItemListener : ItemClickListener {
        fun onItemClick(item: VodContentModel)
    }

}
