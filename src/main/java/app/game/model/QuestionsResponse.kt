package app.game.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Объект, содержащий список вопросов, ответы на которые можно будет дать, и время ответа на вопросы.
 *
 * @property questions - Список вопросов.
 * @property correctAnswersCount - Количество правильных ответов.
 * @property id - Уникальный идентификатор результата прохождения игровых вопросов группы.
 * @property isChecked - Признак проверки результатов прохождения игровых вопросов группы.
 * @property isWinner - Признак победы при прохождении игровых вопросов группы.
 * @property minimumScoreToWin - Минимальное необходимое количество очков для победы.
 * @property pointIsAllocated - Получены очки за прохождение игровых вопросов группы.
 * @property userScore - Полученное количество очков.
 * @property groupId - Идентификатор этой группы игровых вопросов.
 * @property responseTime - Время ответа на вопросы.
 */
data class QuestionsResponse(
    val questions: List<Question>?,
    val correctAnswersCount: String?,
    val id: String?,
    val isChecked: Boolean?,
    val isWinner: Boolean?,
    val minimumScoreToWin: String?,
    val pointIsAllocated: Boolean?,
    val userScore: String?,
    val groupId: String?,
    val responseTime: String
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change to one side must be
     * mirrored on the other. Nullable Booleans come back through readValue, so null stays distinct
     * from false. A null responseTime becomes "" because the property cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Question.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: ""
    )

    /**
     * The companion is named CREATOR so Kotlin emits a static CREATOR field, which Android looks
     * up when it rebuilds this object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<QuestionsResponse> {
        override fun createFromParcel(parcel: Parcel): QuestionsResponse {
            return QuestionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<QuestionsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the contract for the Parcel constructor. A null questions list written by
     * writeTypedList is read back as null by createTypedArrayList.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(questions)
        parcel.writeString(correctAnswersCount)
        parcel.writeString(id)
        // writeValue is used for nullable Booleans because writeBoolean cannot carry null.
        parcel.writeValue(isChecked)
        parcel.writeValue(isWinner)
        parcel.writeString(minimumScoreToWin)
        parcel.writeValue(pointIsAllocated)
        parcel.writeString(userScore)
        parcel.writeString(groupId)
        parcel.writeString(responseTime)
    }

    override fun toString(): String {
        return "QuestionsResponse(" +
                "questions=$questions, " +
                "correctAnswersCount=$correctAnswersCount, " +
                "id=$id, " +
                "isChecked=$isChecked, " +
                "isWinner=$isWinner, " +
                "minimumScoreToWin=$minimumScoreToWin, " +
                "pointIsAllocated=$pointIsAllocated, " +
                "userScore=$userScore, " +
                "groupId=$groupId, " +
                "responseTime=$responseTime)"
    }
}
