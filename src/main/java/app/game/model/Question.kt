/*
 * Models a question with its choices and a mutable answer, and makes it Parcelable so an Android
 * Parcel can carry it; the CREATOR companion rebuilds instances through the Parcel constructor.
 */
package app.game.model

import android.os.Parcel
import android.os.Parcelable

data class Question(
    val choices: List<Choice>,
    val content: String,
    val id: String,
    val responseTime: String,
    val score: String,
    val imageUrl: String?,
    var answer: String?
):Parcelable{
    /**
     * Reads fields back in write order, using an empty list or string when a non-null field reads
     * back null; imageUrl and answer may stay null.
     */
    constructor(parcel: Parcel) : this(
        choices = parcel.createTypedArrayList(Choice.CREATOR) ?: emptyList(),
        content = parcel.readString() ?: "",
        id = parcel.readString() ?: "",
        responseTime = parcel.readString() ?: "",
        score = parcel.readString() ?: "",
        imageUrl = parcel.readString(),
        answer = parcel.readString()
    ) {
    }

    /**
     * The write order must match the reads in the Parcel constructor, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(choices)
        parcel.writeString(content)
        parcel.writeString(id)
        parcel.writeString(responseTime)
        parcel.writeString(score)
        parcel.writeString(imageUrl)
        parcel.writeString(answer)


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }


}
