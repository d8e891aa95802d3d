/*
 * Holds one question set's listing data and makes it Parcelable so it can travel between Android
 * components. The parcel constructor and writeToParcel must read and write the fields in the same
 * order. Date strings are parsed lazily into Date values. The started, finished, currentPrice and
 * isInEditPeriod members compare the current time with those dates. displayPrice combines the
 * group, participation and edit-window checks to choose between the windowed price and the base
 * price.
 */
package app.game.model

import android.os.Parcel
import android.os.Parcelable
import app.gamification.GameType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The date strings (startDate, lastChance, editTime1 to editTime4) must match the
 * yyyy-MM-dd'T'HH:mm:ss pattern used by the parsers below. A null one is replaced by a fixed
 * fallback timestamp that lies in the past.
 */
data class QuestionListItem(
    val id: String,
    val description: String,
    val title: String,
    val imageURL: String,
    val questionsCount: String,
    val price: String,
    val responseTime: String,
    val rules: String,
    val questions: List<Question>,
    val point: String,
    val moreDetail: String,
    val isParticipant: Boolean = false,
    val is_specified: Boolean?,
    val groupId: String?,
    val startDate: String? = null,
    val result: QuestionsResponse? = null,
    val editTime1: String? = null,
    val editTime2: String? = null,
    val editTime3: String? = null,
    val editTime4: String? = null,
    val editPrice1: String? = null,
    val editPrice2: String? = null,
    val editPrice3: String? = null,
    val editPrice4: String? = null,
    val priceForEdit: String? = null,
    val endDate: String? = null,
    val lastChance: String? = null
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them. Changing a field means changing
     * both places at once. A null string read for a non-null field becomes "", and a missing
     * question list becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(Question.CREATOR) ?: emptyList(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(QuestionsResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Being lazy, this is computed on first access and then kept for the life of the instance, so
     * it does not flip later as time passes. With a null startDate, the past fallback makes this
     * true.
     */
    val started: Boolean by lazy {
        val nowCalendar: Calendar = Calendar.getInstance()
        val startCalendar: Calendar = Calendar.getInstance()
        nowCalendar.time = Date()
        startCalendar.time = startDateParsed
        nowCalendar.time.time > startCalendar.time.time

    }

    /**
     * Compares against lastChanceParsed, which falls back through startDate. With neither set,
     * this is true for the same reason as started.
     */
    val finished: Boolean by lazy {
        val nowCalendar: Calendar = Calendar.getInstance()
        val lastChanceCalendar: Calendar = Calendar.getInstance()
        nowCalendar.time = Date()
        lastChanceCalendar.time = lastChanceParsed
        nowCalendar.time.time > lastChanceCalendar.time.time

    }

    /**
     * SimpleDateFormat parses in the device's default time zone. A non-null string that does not
     * match the pattern makes parse throw on first access, not null.
     */
    val startDateParsed: Date by lazy {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.parse(startDate ?: "2020-10-10T10:10:10")
    }

    // Falls back to the start date when no last-chance date is given
    val lastChanceParsed: Date by lazy {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.parse(lastChance ?: startDate ?: "2020-10-10T10:10:10")
    }

    /**
     * A null editTime parses to the past fallback. A window ending at that time then cannot
     * contain the current time, so its branch below never matches.
     */
    val editTime1Parsed: Date by lazy {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.parse(editTime1 ?: "2020-10-10T10:10:10")
    }

    val editTime2Parsed: Date by lazy {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.parse(editTime2 ?: "2020-10-10T10:10:10")
    }

    val editTime3Parsed: Date by lazy {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.parse(editTime3 ?: "2020-10-10T10:10:10")
    }

    val editTime4Parsed: Date by lazy {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.parse(editTime4 ?: "2020-10-10T10:10:10")
    }

    // Price of the edit window the current time falls into, else the base price
    val currentPrice: String
        get() {
            // Each Calendar only wraps a Date. Every comparison below reduces to epoch
            // milliseconds via time.time.
            val nowCalendar: Calendar = Calendar.getInstance()
            val startCalendar: Calendar = Calendar.getInstance()
            val editTime1Calendar: Calendar = Calendar.getInstance()
            val editTime2Calendar: Calendar = Calendar.getInstance()
            val editTime3Calendar: Calendar = Calendar.getInstance()
            val editTime4Calendar: Calendar = Calendar.getInstance()
            nowCalendar.time = Date()
            startCalendar.time = startDateParsed
            editTime1Calendar.time = editTime1Parsed
            editTime2Calendar.time = editTime2Parsed
            editTime3Calendar.time = editTime3Parsed
            editTime4Calendar.time = editTime4Parsed
            // Branches are tried in order and all comparisons are strict. Example: start 10:00,
            // editTime1 12:00, editTime2 14:00 and now 13:00. The first branch fails because 13:00
            // is not before 12:00, and the second matches, giving editPrice2, or price if that is
            // null. At exactly 12:00 no branch matches, so price is returned.
            return when {
                nowCalendar.time.time > startCalendar.time.time
                        && nowCalendar.time.time < editTime1Calendar.time.time -> {
                    editPrice1 ?: price
                }
                nowCalendar.time.time > editTime1Calendar.time.time
                        && nowCalendar.time.time < editTime2Calendar.time.time -> {
                    editPrice2 ?: price
                }
                nowCalendar.time.time > editTime2Calendar.time.time
                        && nowCalendar.time.time < editTime3Calendar.time.time -> {
                    editPrice3 ?: price
                }
                nowCalendar.time.time > editTime3Calendar.time.time
                        && nowCalendar.time.time < editTime4Calendar.time.time -> {
                    editPrice4 ?: price
                }
                else -> {
                    price
                }
            }
        }

    /**
     * Recomputed on every read, unlike the lazy dates.
     */
    val displayPrice: String
        get() {
            return if (isFootballActive()) {
                currentPrice
            } else price
        }

    /**
     * is_specified must be explicitly false, so a null value counts as not active. isInEditPeriod
     * runs last and is reached only when the cheaper field checks pass.
     */
    fun isFootballActive(): Boolean {
        return groupId == GameType.FOOTBALL.value
                && isParticipant
                && is_specified == false
                && isInEditPeriod()
    }

    /**
     * Uses the same four windows and strict bounds as currentPrice. Keep the two in step, or
     * displayPrice could show a windowed price outside any window or vice versa.
     */
    fun isInEditPeriod(): Boolean {
        val nowCalendar: Calendar = Calendar.getInstance()
        val startCalendar: Calendar = Calendar.getInstance()
        val editTime1Calendar: Calendar = Calendar.getInstance()
        val editTime2Calendar: Calendar = Calendar.getInstance()
        val editTime3Calendar: Calendar = Calendar.getInstance()
        val editTime4Calendar: Calendar = Calendar.getInstance()
        nowCalendar.time = Date()
        startCalendar.time = startDateParsed
        editTime1Calendar.time = editTime1Parsed
        editTime2Calendar.time = editTime2Parsed
        editTime3Calendar.time = editTime3Parsed
        editTime4Calendar.time = editTime4Parsed
        return when {
            nowCalendar.time.time > startCalendar.time.time
                    && nowCalendar.time.time < editTime1Calendar.time.time -> {
                true
            }
            nowCalendar.time.time > editTime1Calendar.time.time
                    && nowCalendar.time.time < editTime2Calendar.time.time -> {
                true
            }
            nowCalendar.time.time > editTime2Calendar.time.time
                    && nowCalendar.time.time < editTime3Calendar.time.time -> {
                true
            }
            nowCalendar.time.time > editTime3Calendar.time.time
                    && nowCalendar.time.time < editTime4Calendar.time.time -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order of the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(imageURL)
        parcel.writeString(questionsCount)
        parcel.writeString(price)
        parcel.writeString(responseTime)
        parcel.writeString(rules)
        parcel.writeTypedList(questions)
        parcel.writeString(point)
        parcel.writeString(moreDetail)
        parcel.writeByte(if (isParticipant) 1 else 0)
        // writeValue keeps null distinct from false, which readValue restores as a nullable
        // Boolean.
        parcel.writeValue(is_specified)
        parcel.writeString(groupId)
        parcel.writeString(startDate)
        parcel.writeParcelable(result, flags)
        parcel.writeString(editTime1)
        parcel.writeString(editTime2)
        parcel.writeString(editTime3)
        parcel.writeString(editTime4)
        parcel.writeString(editPrice1)
        parcel.writeString(editPrice2)
        parcel.writeString(editPrice3)
        parcel.writeString(editPrice4)
        parcel.writeString(priceForEdit)
        parcel.writeString(endDate)
        parcel.writeString(lastChance)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<QuestionListItem> {
        override fun createFromParcel(parcel: Parcel): QuestionListItem {
            return QuestionListItem(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<QuestionListItem?> {
            return arrayOfNulls(size)
        }
    }
}
