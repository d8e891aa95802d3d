package zalnomex.lib.carouselview

/** Told when the carousel settles on a position. */
interface CarouselListener {
    fun onPositionChange(position: Int)
}
