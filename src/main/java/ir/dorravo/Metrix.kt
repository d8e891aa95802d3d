package ir.dorravo

/**
 * Entry point of the analytics SDK, with only the member search calls (the SDK part's full facade
 * takes its place).
 */
object Metrix {
    @JvmStatic
    fun newEvent(slug: String, attributes: Map<String, String>?) {
    }
}
