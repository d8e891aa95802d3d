package app.config2

/** Link of a live program's detail (content type 2). */
object ShowLinks {
    fun detailLink(id: String) = DeepLinks.programLink(id)
}
