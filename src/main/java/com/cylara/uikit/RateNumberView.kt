/*
 * Shows a horizontal, centered row with a star icon followed by a text holding a rate number. init
 * sets orientation and gravity, then setupViews builds both children and adds them icon first.
 * After that, setRate changes only the text. setRate relies on rateText, which setupViews assigns
 * during init. A second call to setupViews would add another icon and text.
 */
package com.cylara.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ui.extension.setTextAppearanceCompat
import utils.DimensionUtils

class RateNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Both lateinit views are assigned in setupViews, which init runs before any caller can reach
     * setRate.
     */
    private lateinit var starIcon: AppCompatImageView
    private lateinit var rateText: TextView
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setupViews()
    }

    fun setupViews() {
        starIcon = createStarIcon()
        // The text starts as "0.0" until setRate is called.
        rateText = createRateText(0.0)
        addView(starIcon)
        addView(rateText)
        invalidate()
        postInvalidate()
        requestLayout()
    }

    /**
     * The text comes straight from Double.toString with no rounding or formatting, so 4.0 shows
     * "4.0" and 3.25 shows "3.25".
     */
    fun setRate(rate: Double) {
        rateText.text = rate.toString()
        invalidate()
        postInvalidate()
        requestLayout()
    }

    fun createRateText(rate: Double): TextView {
        return TextView(context).apply {
            // The text appearance is applied first so that the color, typeface and size set below
            // override whatever the style provides.
            setTextAppearanceCompat(context, R.style.TagTextAppearance)
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            text = rate.toString()
            setPadding(
                context.resources.getDimensionPixelSize(R.dimen.space_2xsmall),
                0,
                context.resources.getDimensionPixelSize(R.dimen.space_2xsmall),
                0
            )
            typeface = ResourcesCompat.getFont(
                context,
                R.font.iranyekan_regular
            )
            // setTextSize(float) uses sp units.
            textSize = 14f
        }
    }

    fun createStarIcon(): AppCompatImageView {
        return AppCompatImageView(context, null).apply {
            setImageResource(R.drawable.ic_star)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            // A view that was just created has no layout params yet, so the fallback after ?:
            // normally runs and builds 12 wide by 24 high params through DimensionUtils.toPx.
            layoutParams = layoutParams?.apply {
                width = DimensionUtils.toPx(this@RateNumberView.context, 12)
                height = DimensionUtils.toPx(this@RateNumberView.context, 24)
            } ?: ViewGroup.LayoutParams(
                DimensionUtils.toPx(this@RateNumberView.context, 12),
                DimensionUtils.toPx(this@RateNumberView.context, 24)
            )
        }
    }
}
