/*
 * Holds one question list as plain strings and derives its timing and pricing from them. Date
 * strings are parsed lazily, with missing values replaced by a fixed fallback date. The parsed
 * dates define consecutive edit windows: start to editDate1, then editDate1 to editDate2, and so
 * on up to editDate4. getActiveEditPrice and isInEditWindow test the same windows, and
 * getDisplayPrice shows the window price only when isFootballPriceEditable allows it. Parcel
 * reading and writing use one fixed field order, so the two must change together.
 */
package com.cylara.gamification.questionlist.model

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import category.FootballCategory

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
     * Computed once on first access and then cached, so this value does not change later even
     * after the last-chance date passes.
     */
    val lastChanceExpired: Boolean by lazy {
        Date() > lastChanceDate
    }

    /**
     * Like lastChanceExpired, this is frozen at first read. With a null startDate it compares
     * against the parsed fallback date.
     */
    val started: Boolean by lazy {
        Date() > startDateParsed
    }

    /**
     * SimpleDateFormat.parse throws ParseException on a string that does not match the pattern. A
     * new formatter is created for each property.
     */
    val startDateParsed by lazy {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.parse(startDate ?: "2020-10-10T10:10:10")
    }

    // Falls back to the start date when no last-chance date is given
    val lastChanceDate by lazy {
        // Uses lastChance if present, otherwise startDate, otherwise the fallback string.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.parse(lastChance ?: startDate ?: "2020-10-10T10:10:10")
    }

    /**
     * Each edit date parses its own editTime with the same pattern and fallback, so an unset edit
     * time yields the fallback date.
     */
    val editDate1 by lazy {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.parse(editTime1 ?: "2020-10-10T10:10:10")
    }

    val editDate2 by lazy {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.parse(editTime2 ?: "2020-10-10T10:10:10")
    }

    val editDate3 by lazy {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.parse(editTime3 ?: "2020-10-10T10:10:10")
    }

    val editDate4 by lazy {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.parse(editTime4 ?: "2020-10-10T10:10:10")
    }

    // Price of the edit window the current time falls into, or the base price outside all windows
    fun getActiveEditPrice(): String {
        val now = Date()

        // Comparisons are strict, so at exactly editDate1 no branch matches and the base price is
        // returned. The first matching branch wins, so out-of-order edit dates can shadow later
        // windows. For example, a time between editDate2 and editDate3 returns editPrice3, or
        // price if editPrice3 is null.
        return when {
            now > startDateParsed && now < editDate1 -> editPrice1 ?: price
            now > editDate1 && now < editDate2 -> editPrice2 ?: price
            now > editDate2 && now < editDate3 -> editPrice3 ?: price
            now > editDate3 && now < editDate4 -> editPrice4 ?: price
            else -> price
        }
    }

    fun getDisplayPrice(): String {
        // Outside the editable case the base price is shown, whatever edit prices are set.
        return if (isFootballPriceEditable()) getActiveEditPrice() else price
    }

    fun isInEditWindow(): Boolean {
        // Must stay in step with the intervals in getActiveEditPrice, since
        // isFootballPriceEditable relies on it.
        val now = Date()
        return (now > startDateParsed && now < editDate1)
            || (now > editDate1 && now < editDate2)
            || (now > editDate2 && now < editDate3)
            || (now > editDate3 && now < editDate4)
    }

    fun isFootballPriceEditable(): Boolean {
        // is_specified == false excludes null as well as true.
        return groupId == FootballCategory.FOOTBALL.value &&
            isParticipant &&
            is_specified == false &&
            isInEditWindow()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Required strings that come back
     * null become empty strings, while nullable fields keep null.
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
            parcel.createTypedArrayList(Question) ?: emptyList(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: null,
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
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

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
        // Stored as one byte, 1 for true, and read back by comparing against zero.
        parcel.writeByte(if (isParticipant) 1 else 0)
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
     * Android finds the Parcelable creator through the static field named CREATOR, which this
     * named companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<QuestionListItem> {
        override fun createFromParcel(parcel: Parcel): QuestionListItem {
            return QuestionListItem(parcel)
        }

        override fun newArray(size: Int): Array<QuestionListItem?> {
            return arrayOfNulls(size)
        }
    }
}
