/*
 * Wraps a CarouselView and its CarouselAdapter behind one API that configures the layout manager,
 * padding, auto scroll, lazy loading and items. The init block installs a default vertical,
 * non-scaling CarouselLayoutManager, attaches the adapter and turns auto scroll off.
 * setupLayoutManager replaces that manager and the padding, so it must be called before
 * enableSlider, enableLazyLoad, scaleView or setScrollSpeed, which all act on the current manager.
 */
package zalnomex.lib.carouselview

import com.cylara.core.adapter.EndlessListener
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import display.ScreenMetrics

/**
 * Main carousel class
 */
class Carousel(
    private val activity: AppCompatActivity,
    val carouselView: CarouselView,
    val adapter: CarouselAdapter
) {

    /**
     * Created lazily by getLayoutManager and replaced by every setupLayoutManager call.
     */
    private var layoutManager: CarouselLayoutManager? = null
    private var lazyLoadListener: CarouselLazyLoadListener? = null

    init {
        carouselView.layoutManager = getLayoutManager()
        carouselView.adapter = adapter
        carouselView.setAutoScroll(false)
    }

    fun addItem(carouselItem: CarouselItem) {
        adapter.operation(carouselItem, 2)
    }

    fun addItems(carouselItemList: List<CarouselItem>) {
        adapter.addAll(carouselItemList)
    }

    fun setListener(listener: CarouselListener) {
        carouselView.setListener(listener)
    }

    fun configureAutoScroll(
        autoScroll: Boolean,
        delayMillis: Long,
        loopMode: Boolean
    ) {
        carouselView.setAutoScroll(autoScroll)
        carouselView.setDelayMillis(delayMillis)
        carouselView.setLoopMode(loopMode)
    }

    fun enableSlider(enable: Boolean) {
        // Throws IllegalStateException while the manager is vertical, which is the default from
        // init, so setupLayoutManager with HORIZONTAL must be called first.
        check(!(getLayoutManager()?.orientation == LinearLayoutManager.VERTICAL)) { "for using slider mode, orientation must be is HORIZONTAL" }
        adapter.enableSlider(enable)
    }

    fun getCurrentPosition(): Int {
        return carouselView.getCurrentPosition()
    }

    fun getLayoutManager(): CarouselLayoutManager? {
        // The field is non-null after this branch, which is why enableLazyLoad may use !! on the
        // result.
        if (layoutManager == null)
            setupLayoutManager(
                orientation = LinearLayoutManager.VERTICAL,
                scaleEnabled = false
            )

        return layoutManager
    }

    fun enableLazyLoad(enable: Boolean, listener: CarouselLazyLoadListener?) {
        lazyLoadListener = listener
        if (enable)
            // The EndlessListener is bound to the manager present now; each enabling call adds
            // another listener, and disabling clears every scroll listener on the view, not only
            // these.
            carouselView.addOnScrollListener(object : EndlessListener(getLayoutManager()!!) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    listener?.onLoadMore(page, totalItemsCount, view as CarouselView)
                }
            })
        else
            carouselView.clearOnScrollListeners()
    }

    fun pauseAutoScroll() {
        carouselView.pauseAutoScroll()
    }

    fun removeItem(carouselItem: CarouselItem) {
        adapter.operation(carouselItem, 1)
    }

    fun clearListener() {
        carouselView.setListener(null)
    }

    fun resumeAutoScroll() {
        carouselView.resumeAutoScroll()
    }

    fun scaleView(enable: Boolean) {
        // Acts on the current manager object only; a later setupLayoutManager builds a new one
        // from its own arguments.
        getLayoutManager()?.scaleView(enable)
    }

    fun setScrollSpeed(speed: Float) {
        getLayoutManager()?.setScrollSpeed(speed)
    }

    fun scrollToPosition(position: Int) {
        carouselView.scrollToPosition(position)
    }

    fun setupLayoutManager(
        orientation: Int,
        scaleEnabled: Boolean,
        useDefaultPadding: Boolean = true
    ) {
        layoutManager = CarouselLayoutManager(activity, orientation, scaleEnabled)
        carouselView.layoutManager = layoutManager
        when (orientation) {
            LinearLayoutManager.HORIZONTAL -> {
                // Uses a quarter of the screen on each side; for example, a width of 1080 gives
                // 270 px left and right, and with useDefaultPadding false the padding is 1.
                // Orientations other than these two leave the padding unchanged.
                val padding = if (useDefaultPadding) ScreenMetrics.width / 4 else 1
                carouselView.setPadding(padding, 0, padding, 0)
            }
            LinearLayoutManager.VERTICAL -> {
                val padding = if (useDefaultPadding) ScreenMetrics.height / 4 else 1
                carouselView.setPadding(0, padding, 0, padding)
            }
        }
    }
}
