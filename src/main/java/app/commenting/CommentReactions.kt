package app.commenting

/** The like and dislike reactions: the text sent as a comment and the id its hearts start from. */
object CommentReactions {
    val heartReaction = "❤️" to 1
    val dislikeReaction = "👎" to 2

    fun isReaction(comment: String) = comment == heartReaction.first || comment == dislikeReaction.first
}
