package gamification.question

import com.google.gson.annotations.SerializedName

/**
 * The chosen value of each answered question, keyed by question id.
 */
data class AnswerRequestBody(
    @SerializedName("answers") val answers: Map<String, Long>
)
