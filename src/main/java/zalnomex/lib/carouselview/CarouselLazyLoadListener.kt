package zalnomex.lib.carouselview

/** Asked for the next page when the carousel nears its end. */
interface CarouselLazyLoadListener {
    fun onLoadMore(page: Int, totalItemsCount: Int, view: CarouselView)
}
