/*
 * Converts the nullable DTOs into the Question and Choice models, mapping each ChoiceDto through
 * toChoice and defaulting missing strings.
 */
@file:JvmName("QuestionDtoKt")

package app.game.model

fun QuestionDto.toQuestion() : Question{
    return Question(
        choices = choices?.map { it.toChoice() } ?: emptyList(),
        content = content?: "",
        id = id?:"",
        responseTime = response_time ?: "0",
        score = score ?:"",
        imageUrl = image_url,
        answer = answer.toString()
    )
}

fun ChoiceDto.toChoice() : Choice
{
    return Choice(
        id = id,
        content = content
    )
}
