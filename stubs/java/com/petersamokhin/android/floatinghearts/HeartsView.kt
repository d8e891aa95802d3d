// Stand-in for the floating-hearts library's HeartsView (not served): each emitted heart rises from the bottom and fades out.
package com.petersamokhin.android.floatinghearts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

class HeartsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    data class Model(val id: Int, val bitmap: Bitmap)

    private class Flying(val model: Model, val x: Float, val start: Long)

    private val flying = ArrayList<Flying>()
    private val paint = Paint()

    /** Hearts on screen now. */
    val count: Int get() = flying.size

    fun emitHeart(model: Model) {
        flying.add(Flying(model, (model.id and 0xffff) % 100 / 100f, SystemClock.uptimeMillis()))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val now = SystemClock.uptimeMillis()
        flying.removeAll { now - it.start > DURATION }
        for (h in flying) {
            val t = (now - h.start) / DURATION.toFloat()
            paint.alpha = (255 * (1 - t)).toInt()
            canvas.drawBitmap(h.model.bitmap, h.x * (width - h.model.bitmap.width).coerceAtLeast(0), (1 - t) * height, paint)
        }
        if (flying.isNotEmpty()) postInvalidateOnAnimation()
    }

    private companion object { const val DURATION = 2000L }
}
