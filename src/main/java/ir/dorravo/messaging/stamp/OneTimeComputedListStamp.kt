package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.listWriter
import java.io.IOException

/**
 * A List Stamp type that its data will be fetched once. Then will be cached and not be fetched
 * again on each Parcel creation.
 */
abstract class OneTimeComputedListStamp : ListStamp() {
    /**
     * Kotlin lazy caches only a successful result. If collection throws, the next access runs it
     * again.
     */
    private val parcelData: List<Map<String, Any?>> by lazy {
        collectStampData()
    }

    @Throws(IOException::class)
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        listWriter(moshi, writer, parcelData)
    }
}
