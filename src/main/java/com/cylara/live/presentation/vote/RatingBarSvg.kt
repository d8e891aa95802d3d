/*
 * Replaces the rating bar's progress drawable with one whose bitmap layers are painted as rounded,
 * horizontally tiled shapes. The init block runs the conversion once. toShapedDrawable recurses
 * through wrappers and layer lists, and it first turns any other drawable into a bitmap with
 * toBitmapDrawable. The first bitmap met is remembered, and onMeasure uses its width times
 * numStars as the preferred width.
 */
package com.cylara.live.presentation.vote

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import com.cylara.liveDiscovery.R
import androidx.appcompat.graphics.drawable.DrawableWrapper

class RatingBarSvg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyle) {

    /**
     * First bitmap met during conversion, written only once and read by onMeasure; stays null if
     * no bitmap layer was found.
     */
    private var bitmap: Bitmap? = null
    private val drawableShape: Shape
        get() {
            // Eight values are x/y radius pairs for the four corners, each 5 px.
            val roundedCorners = floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f)
            return RoundRectShape(roundedCorners, null, null)
        }

    init {
        var drawable = progressDrawable
        drawable = toShapedDrawable(drawable, false)
        // The cast succeeds only when the theme's progress drawable is a LayerDrawable, because
        // only that branch returns a LayerDrawable.
        progressDrawable = drawable as LayerDrawable
    }

    /**
     * Converts Drawable to BitmapDrawable.
     */
    fun toBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // For a 20x20 drawable this makes a 22x20 bitmap with drawing only in the first 20
        // columns, so the last two columns stay transparent and repeated tiles are spaced two
        // pixels apart.
        val bitmap =
            Bitmap.createBitmap(
                drawable.intrinsicWidth + 2,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Recursively converts the bitmap layers of the input Drawable into tiled ShapeDrawables.
     */
    @SuppressLint("RestrictedApi")
    fun toShapedDrawable(
        drawable: Drawable,
        clip: Boolean
    ): Drawable {
        // Wrapped?
        if (drawable is DrawableWrapper) {
            val inner: Drawable? = drawable.wrappedDrawable
            inner?.let {
                drawable.wrappedDrawable = toShapedDrawable(it, clip)
            }
            return drawable
        }

        // Collection?
        if (drawable is LayerDrawable) {
            val group = drawable
            val n = group.numberOfLayers
            val shapedLayers =
                Array<Drawable>(n) { i ->
                    val id: Int = drawable.getId(i)
                    // Only the progress layers are clipped, so the background layer shows every
                    // star while these are revealed from the left by the rating.
                    val layerClip = (id == android.R.id.progress || id == android.R.id.secondaryProgress)
                    toShapedDrawable(drawable.getDrawable(i), layerClip)
                }

            val newDrawable = LayerDrawable(shapedLayers)
            // Layer ids are copied so that ProgressBar can still find the progress layers by id.
            for (i in 0 until n)
                newDrawable.setId(i, group.getId(i))
            return newDrawable
        }

        // Bitmap
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (this@RatingBarSvg.bitmap == null) {
                this@RatingBarSvg.bitmap = bitmap
            }

            val shapeDrawable = ShapeDrawable(drawableShape)
            // REPEAT tiles the star across the bar's width; CLAMP stretches the edge row
            // vertically.
            val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.paint.shader = shader
            // Keeps any tint set on the source bitmap.
            shapeDrawable.paint.colorFilter = drawable.paint.colorFilter

            return if (clip)
                // ClipDrawable shows level/10000 of its width from the left, and ProgressBar sets
                // the level from the rating.
                ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
            else
                shapeDrawable
        }

        // Any other drawable, such as a vector, is rendered to a bitmap and then converted again
        // with the same clip flag.
        return toShapedDrawable(toBitmapDrawable(drawable), clip)
    }

    @Synchronized
    override fun onMeasure(width: Int, height: Int) {
        super.onMeasure(width, height)
        val bitmap = this.bitmap
        bitmap?.let {
            // A 24 px bitmap with 5 stars asks for 120 px; resolveSizeAndState lets an exact spec
            // override this and an at-most spec cap it, while the height stays as super measured
            // it.
            val bitWidth = it.width * numStars
            val w: Int = View.resolveSizeAndState(bitWidth, width, 0)
            val h: Int = measuredHeight
            setMeasuredDimension(w, h)
        }
    }
}
