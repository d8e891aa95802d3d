/*
 * Draws the view's drawable clipped to a circle through a BitmapShader, with an optional stroke
 * ring and a fill overlay while it is pressed. Each setImage* override calls updateShader after
 * super. updateShader turns the drawable into a bitmap, wraps it in a shader and fits it with
 * updateShaderMatrix. onSizeChanged computes a centered square imageRect, insets borderRect from
 * it, refits the matrix and installs an oval outline. onDraw paints the image, then the border,
 * then the highlight, so the highlight sits on top. A press inside the circle sets pressed until
 * the matching up or cancel event arrives.
 */
package com.cylara.uikit

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    /**
     * borderRect is imageRect inset by half the stroke width so that the whole stroke lies inside
     * the image circle. For example, with imageRect 0..100 and a stroke of 4, borderRect is 2..98
     * and the stroke covers 0..100.
     */
    private val borderRect: RectF
    private val bitmapPaint: Paint
    /**
     * bitmap and shader are null when there is no drawable, and drawImage then paints nothing.
     */
    private var bitmap: Bitmap? = null
    private var shader: Shader? = null
    private val shaderMatrix: Matrix
    /**
     * imageRect is the square holding the circle, centered in the padded area. It is recomputed
     * only in onSizeChanged.
     */
    private val imageRect: RectF
    private val shaderEnabled: Boolean

    private val borderPaint: Paint
    private val highlightPaint: Paint
    private var highlightEnabled = true

    /**
     * pressed is true from an ACTION_DOWN inside the circle until the next ACTION_UP or
     * ACTION_CANCEL, and it decides whether drawHighlight paints.
     */
    private var pressed = false

    init {
        isClickable = false
        shaderMatrix = android.graphics.Matrix()
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderRect = RectF()
        imageRect = RectF()

        borderPaint.color = 0
        borderPaint.style = Paint.Style.STROKE
        // With a width of 0, drawBorder skips the ring until strokeWidth is set to a positive
        // value.
        borderPaint.strokeWidth = 0f

        highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        highlightPaint.color = DEFAULT_HIGHLIGHT_COLOR
        highlightPaint.style = Paint.Style.FILL

        shaderEnabled = true

        // imageRect is still empty here, so the matrix gets a scale of 0 until onSizeChanged
        // refits it.
        updateShader()
    }

    var strokeColor: Int
        @ColorInt get() = borderPaint.color
        set(value) {
            borderPaint.color = value
            invalidate()
        }

    var highlightColor: Int
        @ColorInt get() = highlightPaint.color
        set(value) {
            highlightPaint.color = value
            invalidate()
        }

    var strokeWidth: Float
        @Dimension get() = borderPaint.strokeWidth
        set(value) {
            borderPaint.strokeWidth = value
            // The setter rebuilds borderRect from the current imageRect, so it works both before
            // and after layout.
            borderRect.set(imageRect)
            borderRect.inset(value / 2.0f, value / 2.0f)
            invalidate()
        }

    private fun drawBorder(canvas: Canvas) {
        if (borderPaint.strokeWidth > 0) {
            canvas.drawOval(borderRect, borderPaint)
        }
    }

    fun drawImage(canvas: Canvas) {
        if (bitmapPaint.shader != null)
            canvas.drawOval(imageRect, bitmapPaint)
    }

    fun drawHighlight(canvas: Canvas) {
        if (highlightEnabled && pressed) {
            canvas.drawOval(imageRect, highlightPaint)
        }
    }

    /**
     * A drawable that is not a BitmapDrawable is rasterized at its intrinsic size.
     * A width or height that is not positive is raised to one pixel.
     */
    fun toBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        } else if (drawable is BitmapDrawable) {
            // A BitmapDrawable's bitmap is returned as is, at its own pixel size, without copying.
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds cover the whole bitmap so that the drawable fills it.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun isHighlightEnabled(): Boolean {
        return highlightEnabled
    }

    fun isPointInside(x: Float, y: Float): Boolean {
        // The point is compared with the circle's radius, which is half the width of imageRect.
        // For example, with center (50,50), width 100 and point (90,90), the distance is about
        // 56.6, which is more than 50, so the point is outside even though it lies in the square.
        val distance = Math.sqrt(
            Math.pow(imageRect.centerX().toDouble() - x, 2.0)
                + Math.pow(imageRect.centerY().toDouble() - y, 2.0)
        )
        return distance <= imageRect.width() / 2
    }

    fun updateShader() {
        if (!shaderEnabled)
            return
        bitmap = toBitmap(drawable)
        if (bitmap == null) {
            shader = null
            bitmapPaint.shader = null
            return
        }
        shader = BitmapShader(bitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        bitmapPaint.shader = shader
        updateShaderMatrix()
    }

    // Scales the bitmap so its shorter side fills the circle and centers the longer side
    fun updateShaderMatrix() {
        if (bitmap == null)
            return
        val scale: Float
        val dx: Float
        val dy: Float
        // Copying the field into a local val gives a non-null value that smart casts for the math
        // below.
        val bitmap = bitmap ?: return
        // For example, a 100x200 bitmap in imageRect (0,0,50,50) gives scale 0.5 and a scaled
        // height of 100. Then dy = 0 - 50 + 25 = -25, so the middle 50 rows are shown.
        if (bitmap.width < bitmap.height) {
            scale = imageRect.width() / bitmap.width
            dx = imageRect.left
            dy = imageRect.top - (bitmap.height * scale) / 2.0f + imageRect.width() / 2.0f
        } else {
            scale = imageRect.height() / bitmap.height
            dx = imageRect.left - (bitmap.width * scale) / 2.0f + imageRect.width() / 2.0f
            dy = imageRect.top
        }
        shaderMatrix.setScale(scale, scale)
        shaderMatrix.postTranslate(dx, dy)
        // shader is set in the same updateShader pass whenever bitmap is non-null.
        shader!!.setLocalMatrix(shaderMatrix)
    }

    fun computeSquareBounds(rect: RectF) {
        // For example, a 200x100 view with no padding gives dx 50, dy 0 and size 100, so rect is
        // (50,0,150,100).
        val width = (width - paddingLeft).toFloat() - paddingRight
        val height = (height - paddingTop).toFloat() - paddingBottom
        var dx = paddingLeft.toFloat()
        var dy = paddingTop.toFloat()
        if (width > height) {
            dx += (width - height) / 2.0f
        } else {
            dy += (height - width) / 2.0f
        }
        val size = kotlin.math.min(width, height)
        rect.set(dx, dy, dx + size, dy + size)
    }

    override fun onDraw(canvas: Canvas) {
        drawImage(canvas)
        drawBorder(canvas)
        drawHighlight(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val halfStrokeWidth = borderPaint.strokeWidth / 2.0f
        computeSquareBounds(imageRect)
        borderRect.set(imageRect)
        borderRect.inset(halfStrokeWidth, halfStrokeWidth)
        updateShaderMatrix()
        // The outline comes from borderRect and is rebuilt on every size change, because the
        // provider truncates its bounds to ints once.
        outlineProvider = OvalOutlineProvider(borderRect)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Presses outside the circle are not handled at all
                if (!isPointInside(event.x, event.y)) {
                    return false
                }
                // Returning true on a down event keeps the rest of the gesture coming to this
                // view, even though init sets isClickable to false.
                pressed = true
                invalidate()
                result = true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // pressed is cleared before the inside check, so the highlight ends even when the
                // finger is released outside. That case returns false without calling super.
                pressed = false
                invalidate()
                if (!isPointInside(event.x, event.y)) {
                    return false
                }
                result = true
            }
        }
        // Other actions, such as moves, get only super's result.
        return super.onTouchEvent(event) || result
    }

    /**
     * This setter only controls whether drawHighlight paints. pressed is still tracked while the
     * highlight is disabled.
     */
    fun setHighlightEnable(enable: Boolean) {
        this.highlightEnabled = enable
        invalidate()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        updateShader()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateShader()
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        super.setImageResource(resId)
        updateShader()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        updateShader()
    }

    @TargetApi(21)
    class OvalOutlineProvider(rect: RectF) : ViewOutlineProvider() {

        /**
         * Coordinates are truncated toward zero when the provider is built.
         */
        val bounds = Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())

        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(bounds)
        }
    }

    companion object {
        /**
         * This is the starting highlightPaint color, which highlightColor can replace.
         */
        const val DEFAULT_HIGHLIGHT_COLOR = 0x32000000
    }
}
