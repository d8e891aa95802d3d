/*
 * Moves a ViewPager on the main thread, one page back per tick, and after index 0 jumps to
 * pageCount. start() schedules the first tick after 4 s, each run reposts itself, and stop() ends
 * the chain.
 */
package slider

import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager

class AutoScroller(private val pager: ViewPager, private val pageCount: Int) {
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var currentIndex = 0
    private val startDelay = 4000L
    private val intervalMillis =  (3 * 1000).toLong()
    private val scrollTask: Runnable = object : Runnable {
        override fun run() {
            try {
                // Steps backwards through the pages, wrapping around to pageCount
                currentIndex = pager.currentItem
                // Reading currentItem each tick means a manual swipe is kept, and the next step
                // starts from the page the user left.
                if(currentIndex > 0){
                    currentIndex--
                }else currentIndex = pageCount
                pager.currentItem = currentIndex

                // After the wrap the pause doubles, 6000 ms instead of 3000 ms.
                if (currentIndex == pageCount) {
                    handler.postDelayed(this, intervalMillis*2)
                } else {
                    handler.postDelayed(this, intervalMillis)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun start() {
        try {
            handler.postDelayed(scrollTask, startDelay)
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    fun stop() {
        try {
            // This removes every pending post of scrollTask, and since each run reposts itself, no
            // further ticks happen.
            handler.removeCallbacks(scrollTask)
        }catch (e : Exception){
            e.printStackTrace()
        }
    }
}
