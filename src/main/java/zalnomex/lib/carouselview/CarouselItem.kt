package zalnomex.lib.carouselview

/** An item shown in a carousel. */
interface CarouselItem
