/*
 * A Drawable that paints one line of white, anti-aliased text in a shared typeface. The
 * text-taking constructor converts the text through AppUtils and builds the Paint. draw, setAlpha
 * and setColorFilter all act through that Paint and do nothing when it is null, as after the
 * one-argument constructor.
 */
package com.cylara.common.utils.widget.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import unnamed.AppUtils
import unnamed.FontHelper

class TextDrawable : Drawable {

    var text: String? = null
    var paint: Paint? = null
    /**
     * Used as the drawText baseline, 2 px below the canvas origin, so most of each glyph lies
     * above it; the drawable's bounds are not consulted.
     */
    val Y_LEFT_HINT = 2f

    constructor(ctx: Context) {
    }

    constructor(ctx: Context, text: String, textSize: Float) : this(ctx){
        this.text =  AppUtils.instance.convertText(text)

        this.paint = Paint()
        paint?.color = Color.WHITE
        paint?.textSize = textSize
        paint?.isAntiAlias = true
        paint?.textAlign = Paint.Align.LEFT
        paint?.typeface = FontHelper.get(ctx)?.typeface
    }

    override fun draw(canvas: Canvas) {
        paint?.let {
            with(canvas){
                drawText(text ?: "", 0f, Y_LEFT_HINT, it)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint?.let {
            it.alpha = alpha
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint?.let {
            it.colorFilter = colorFilter
        }
    }

    /**
     * Reported as translucent whatever the alpha.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
