/*
 * Spawns particle sprites that travel along randomized cubic curves and removes each one from the
 * scene when its path ends. Every sprite also gets an opening and a closing vector animation.
 * spawnHeart gets a per-id material from the earthTextures cache, which loadTexture fills. It
 * combines config with a random stretch to size the curve, the sprite and the timings. onCreate
 * only moves the camera, and touch and scroll input are ignored.
 */
package app.hearts

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import animation.Animation
import animation.AnimationListener
import animation.AnimationSet
import animation.PathAnimation
import animation.VectorAnimation
import app.render.DiscoveryAdapter
import curves.CubicCurve
import java.util.Random
import materials.Material
import math.Vector3
import shaders.ShaderSet
import sprites.ParticleSprite
import textures.Texture
import textures.TextureManager

/**
 * Renders hearts that float up along random curves.
 */
class HeartsRenderer(context: Context)
    : DiscoveryAdapter(context, false) {

    /**
     * Materials are keyed by the caller's id, so a later spawn with the same id reuses the first
     * material, whatever bitmap it passes.
     */
    private val earthTextures = SparseArray<Material>()
    private val random = Random()

    /**
     * Read on every spawn, so replacing it affects only hearts spawned afterwards.
     */
    var config = DEFAULT_CONFIG

    init {
        this.context = context
        frameRate = FRAME_RATE
    }

    fun spawnHeart(bitmap: Bitmap, width: Int, height: Int, id: Int, scale: Float) {
        val particleSprite = earthTextures[id] ?: loadTexture(bitmap, id)

        // generate some randomness for each particle
        val stretch = random.nextFloat() * .3f + .7f

        // random direction
        val side = if (random.nextBoolean()) 1 else -1

        // Starts at y -1.5 and swings to alternating sides. With stretch 1, side 1, xMax 5 and
        // scale 1, the points are (0,-1.5), (-0.83,0.33), (1.67,0.67) and (-1,1).
        val curve = CubicCurve(
            Vector3(0.0, -1.5, 0.0),
            Vector3(
                -side * config.xMax * stretch / 6.0,
                scale / 3.0 * stretch,
                0.0),
            Vector3(
                side * config.xMax * stretch / 3.0,
                scale * stretch / 1.5,
                0.0),
            Vector3(
                -side * config.xMax * stretch / 5.0,
                scale * stretch / 1.0,
                0.0))

        var scaleX: Float
        var scaleY: Float
        // The longer side gets scl and the other side keeps the aspect ratio. For example, width
        // 200, height 100, stretch 1 and sizeCoeff 1 give scaleX 0.3 and scaleY 0.15.
        val scl = .3f * stretch * config.sizeCoeff
        if (width >= height) {
            scaleX = scl
            scaleY = height.toFloat() / width * scaleX
        } else {
            scaleY = scl
            scaleX = width.toFloat() / height * scaleY
        }
        val sprite = ParticleSprite(scaleX, scaleY).apply {
            this.scaleX = 1.0
            this.scaleY = 1.0
            texture = particleSprite
            visible = true
        }
        scene.addSprite(sprite)

        val animationSet = AnimationSet().apply {
            add(VectorAnimation(Vector3(1.0, 1.0, 1.0)).apply {
                duration = (600f * stretch).toLong()
                target = sprite
            })

            add(PathAnimation(curve).apply {
                // With the default floatingTimeCoeff of 2, stretch 1 gives 10000 and stretch 0.7
                // gives 7000.
                duration = (5000f * stretch * config.floatingTimeCoeff).toLong()
                target = sprite
                interpolator = DecelerateInterpolator()
                // Removes the sprite once the path finishes, then detaches itself from the
                // animation.
                addListener(object : AnimationListener {
                    override fun onEnd(anim: Animation) {
                        scene.removeSprite(sprite)
                        anim.removeListener(this)
                    }

                    override fun onUpdate(anim: Animation, progress: Double) {}
                    override fun onStart(anim: Animation) {}
                    override fun onRepeat(anim: Animation) {}
                })
            })

            add(VectorAnimation(Vector3(0.0, 0.0, 0.0)).apply {
                // Derived from the same floating duration minus 800. With defaults and stretch 1,
                // it starts at 9200 and runs 300, so it ends before the path's 10000.
                delay = (5000 * stretch * config.floatingTimeCoeff).toInt() - 800
                duration = 300
                target = sprite
            })
        }
        scene.playAnimation(animationSet)
        animationSet.play()
    }

    fun loadTexture(bitmap: Bitmap, id: Int): Material {
        val sprite = Material(false).apply {
            material = ShaderSet.Default()

            layer = 0
            // A failed texture load is only logged, and the material is still cached and returned
            // without that texture.
            try {
                addTexture(Texture("Earth" + id, Bitmap.createBitmap(bitmap)))
            } catch (ex: TextureManager.LoadException) {
                Log.e(TAG, ex.toString())
            }
        }
        earthTextures.put(id, sprite)
        return sprite
    }

    override fun onCreate() {
        scene.camera.apply {
            positionZ = 4.2
        }
    }

    override fun onTouchEvent(event: MotionEvent) {}

    override fun onScroll(xOffset: Float, yOffset: Float, xStep: Float, yStep: Float, xPixels: Int, yPixels: Int) {

    }

    /**
     * xMax widens the curve, floatingTimeCoeff lengthens the path and the closing delay, and
     * sizeCoeff scales the sprite.
     */
    data class Config(val xMax: Float,
                      val floatingTimeCoeff: Float,
                      val sizeCoeff: Float)

    companion object {
        const val TAG = "HEARTS_RENDERER"

        private const val FRAME_RATE = 60.0

        val DEFAULT_CONFIG =
                Config(xMax = 5.0f, floatingTimeCoeff = 2.0f, sizeCoeff = 1.0f)
    }
}
