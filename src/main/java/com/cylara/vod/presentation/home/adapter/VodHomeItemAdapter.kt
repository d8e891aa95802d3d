/*
 * Adapter for one horizontal row of VOD content, where every item in the row uses the same card
 * style, chosen by parentViewType. getItemViewType maps that style to an integer id.
 * onCreateViewHolder maps the id to a layout and a holder class. Each holder's onBind fills the
 * title, rating and Glide-loaded image and routes taps to the ContentClickListener.
 * recyclerListener must run before the first onCreateViewHolder, because that method reads the
 * lateinit listener and casts it to ContentClickListener.
 */
package com.cylara.vod.presentation.home.adapter

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.uikit.RateNumberView
import com.cylara.uikit.extension.hide
import com.cylara.vod.R
import com.cylara.vod.domain.model.ViewType
import com.cylara.vod.domain.model.VodContentModel
import ir.dorravo.Metrix
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.HashMap
import kotlin.math.roundToInt

class VodHomeItemAdapter(
    val context: Context,
    private val parentViewType: ViewType,
) : GenericRecyclerViewAdapter<VodContentModel>(context) {

    /**
     * Integer view-type ids, used only inside this adapter; they must stay distinct because
     * onCreateViewHolder dispatches on their values.
     */
    private val EDITORIAL_FEATURE = 1
    private val PORTRAIT = 2
    private val PORTRAIT_COLOR = 3
    private val LANDSCAPE = 4
    private val BANNER = 5
    private val CIRCULAR_LANDSCAPE = 6
    private val CIRCULAR = 7
    private val SQUARE = 8
    private val SQUARE_SMALL = 9
    /**
     * Set by recyclerListener; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: AdapterListener

    interface ContentClickListener : AdapterListener {
        fun onContentClick(content: VodContentModel)
    }


    /**
     * Converts dp to whole pixels using the current display density, e.g. getDp(8) at density 2.0
     * gives 16.
     */
    fun getDp(size: Int): Int {

        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, size.toFloat(), context.resources.displayMetrics
        )
            .roundToInt()
    }


    /**
     * Ignores position: the result depends only on parentViewType, so a row never mixes holder
     * types. Any ViewType not listed falls back to PORTRAIT.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ViewType.EDITORIAL_FEATURE -> EDITORIAL_FEATURE
            ViewType.PORTRAIT -> PORTRAIT
            ViewType.PORTRAIT_COLOR -> PORTRAIT_COLOR
            ViewType.LANDSCAPE -> LANDSCAPE
            ViewType.BANNER -> BANNER
            ViewType.CIRCULAR_LANDSCAPE -> CIRCULAR_LANDSCAPE
            ViewType.CIRCULAR -> CIRCULAR
            ViewType.SQUARE -> SQUARE
            ViewType.SQUARE_SMALL -> SQUARE_SMALL
            else -> PORTRAIT
        }
    }

    /**
     * The listener is later cast to ContentClickListener, so it must implement that interface or
     * holder creation throws ClassCastException.
     */
    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    @Throws(InterruptedException::class)
    suspend fun test() {

        runBlocking {

            val test1 = async { 1 }

            val test2 = async { 1 }

            val job = launch {

            }

            job.join()

            delay(1000)

        }

    }

    /**
     * Shared lookups for all card layouts. Title and rating are nullable because a layout may lack
     * those ids. item_image is assigned to a non-null type, so every layout must contain it or
     * construction throws.
     */
    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<VodContentModel>(itemView) {

        val itemTitle: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_title)

        val itemImage: AppCompatImageView = itemView.findViewById(R.id.item_image)

        val itemRateNumber: RateNumberView? =
            itemView.findViewById(R.id.item_rate_number)

        /**
         * VodHomeAdapter shares one pool across its rows, so a holder made by one row's adapter may
         * be bound by another's: a tap goes to the listener of the adapter that bound it.
         */
        protected val listener: ContentClickListener
            get() = (bindingAdapter as VodHomeItemAdapter).listener as ContentClickListener

    }

    inner class ItemEditorialFeature(itemView: View, listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {

        /**
         * Sizes the card from the screen width on every bind, so a recycled holder is resized for
         * its new position.
         */
        override fun onBind(item: VodContentModel) {

            val rootCard = itemView.findViewById<CardView>(R.id.rootCard)

            val displayMetrics = DisplayMetrics()

            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

            val width = displayMetrics.widthPixels

            val params = rootCard.layoutParams

            // Worked example: a 1080 px wide screen gives a width of 540. Positions 1 and 2 get a
            // tall card 702 px high (540 × 1.3). All other positions get a wide card 415 px high
            // (540 / 1.3, truncated).
            params.width = (width / 2)

            if (adapterPosition == 1 || adapterPosition == 2) {
                params.height = ((params.width).toDouble() * 1.3).toInt()
            } else {
                params.height = ((params.width).toDouble() / 1.3).toInt()
            }
            rootCard.layoutParams = params

            // When name is empty, the text view keeps whatever it showed before, including text
            // from an item bound earlier.
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name

            itemRateNumber?.showRate(item.rate)

            // Posting defers the image load to a later main-thread message, after this bind has
            // returned and the new layout params are set.
            itemView.post {
                Glide.with(itemView.context).load(item.imageUrl).into(itemImage)
            }
            itemView.setOnClickListener {
                listener.onContentClick(item)
            }

        }
    }

    inner class ItemPortrait(itemView: View, listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {

        /**
         * PORTRAIT and PORTRAIT_COLOR share this holder and layout. Both colour branches are
         * applied on every bind, so a holder reused between rows never keeps the other style's
         * title colour.
         */
        override fun onBind(item: VodContentModel) {
            if (parentViewType == ViewType.PORTRAIT_COLOR) {

                itemTitle?.setTextColor(ContextCompat.getColor(context, R.color.white))

            } else {
                itemTitle?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorOnSurface2
                    )
                )
            }

            if (item.name.isNotEmpty())
                itemTitle?.text = item.name

            itemRateNumber?.showRate(item.rate)

            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(item)
            }

        }
    }


    inner class ItemLandscape(itemView: View, listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {

        /**
         * Landscape and circular-landscape rows both bind here.
         */
        override fun onBind(item: VodContentModel) {

            if (item.name.isNotEmpty())
                itemTitle?.text = item.name

            itemRateNumber?.showRate(item.rate)


            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(item)
            }

            // The image gets its own listener because a clickable child takes the taps that land
            // on it; both listeners report the same item.
            itemImage.setOnClickListener {
                listener.onContentClick(item)
            }

        }
    }

    inner class ItemBanner(itemView: View, listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {

        override fun onBind(item: VodContentModel) {

            // Logs on every bind, so a recycled or rebound banner logs again.
            Log.i("banner_tracking", "DRAW")

            if (item.name.isNotEmpty())
                itemTitle?.text = item.name


            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)

            // The analytics event is sent before the click callback, so it is recorded even if the
            // callback navigates away.
            itemView.setOnClickListener {
                sendEvent(item.name, item.id)
                listener.onContentClick(item)
            }
        }

        /**
         * Sends the item's name and id, tagged with this holder type, as event attributes.
         */
        private fun sendEvent(name: String, id: String) {
            val attr: MutableMap<String, String> = HashMap()
            attr["name"] = name
            attr["id"] = id
            attr["type"] = "ItemBanner"
            Metrix.newEvent("xqiha", attr)

        }
    }

    inner class ItemCircular(itemView: View, listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {


        /**
         * Looked up as non-null, so the circular layout must contain item_image_overlay.
         */
        val itemImageOverLay: AppCompatImageView =
            itemView.findViewById(R.id.item_image_overlay)

        override fun onBind(item: VodContentModel) {

            if (item.name.isNotEmpty())
                itemTitle?.text = item.name

            // Reset to visible first, because a holder that hid the overlay for an earlier item
            // without an icon would otherwise stay hidden.
            itemImageOverLay.visibility = View.VISIBLE

            // A null or empty iconUrl hides the overlay instead of loading it.
            if (item.iconUrl.isNullOrEmpty()) {
                itemImageOverLay.hide()
            } else {
                Glide.with(itemView.context).load(item.iconUrl).into(itemImageOverLay)
            }

            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(item)
            }
            // Image, overlay and card each carry a listener so that a tap anywhere on the card
            // reaches onContentClick with the same item.
            itemImage.setOnClickListener {
                listener.onContentClick(item)
            }
            itemImageOverLay.setOnClickListener {
                listener.onContentClick(item)
            }
        }
    }

    inner class ItemSquare(itemView: View, listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {

        /**
         * Used for both SQUARE and SQUARE_SMALL rows.
         */
        override fun onBind(item: VodContentModel) {

            if (item.name.isNotEmpty())
                itemTitle?.text = item.name

            itemRateNumber?.showRate(item.rate)


            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(item)
            }
        }
    }

    /**
     * Picks the layout and holder from the view-type id. Several ids share a layout: PORTRAIT and
     * PORTRAIT_COLOR, LANDSCAPE and CIRCULAR_LANDSCAPE, SQUARE and SQUARE_SMALL. An unknown id
     * falls back to a portrait card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {

        val holder = if (viewType == EDITORIAL_FEATURE) {
            val item =
                inflate(
                    R.layout.item_view_general_content_editorial_feature,
                    parent
                )
            // Every branch casts the stored listener, so creating any holder before
            // recyclerListener has been called throws.
            ItemEditorialFeature(item, listener as ContentClickListener)
        } else if (viewType == PORTRAIT) {
            val item =
                inflate(R.layout.item_view_general_content_portrait, parent)
            ItemPortrait(item, listener as ContentClickListener)
        } else if (viewType == PORTRAIT_COLOR) {
            val item =
                inflate(R.layout.item_view_general_content_portrait, parent)
            ItemPortrait(item, listener as ContentClickListener)
        } else if (viewType == LANDSCAPE) {
            val item =
                inflate(
                    R.layout.item_view_general_content_landscape_circular,
                    parent
                )
            ItemLandscape(item, listener as ContentClickListener)
        } else if (viewType == BANNER) {
            val item =
                inflate(R.layout.item_view_general_conten_banner, parent)
            ItemBanner(item, listener as ContentClickListener)
        } else if (viewType == CIRCULAR_LANDSCAPE) {
            val item =
                inflate(
                    R.layout.item_view_general_content_landscape_circular,
                    parent
                )
            ItemLandscape(item, listener as ContentClickListener)
        } else if (viewType == CIRCULAR) {
            val item =
                inflate(R.layout.item_view_general_content_circular, parent)
            ItemCircular(item, listener as ContentClickListener)
        } else if (viewType == SQUARE) {
            val item =
                inflate(
                    R.layout.item_view_general_content_square_small,
                    parent
                )
            ItemSquare(item, listener as ContentClickListener)
        } else if (viewType == SQUARE_SMALL) {
            val item =
                inflate(
                    R.layout.item_view_general_content_square_small,
                    parent
                )
            ItemSquare(item, listener as ContentClickListener)
        } else {
            val item =
                inflate(R.layout.item_view_general_content_portrait, parent)
            ItemPortrait(item, listener as ContentClickListener)
        }

        return holder
    }
}
