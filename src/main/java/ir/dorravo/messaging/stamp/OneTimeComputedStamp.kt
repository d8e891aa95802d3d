package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.mapWriter
import java.io.IOException

/**
 * A Map Stamp type that its data will be fetched once. Then will be cached and not be fetched
 * again on each Parcel creation.
 */
abstract class OneTimeComputedStamp : MapStamp() {
    /**
     * The first access from any path triggers collection. A thrown error leaves the map
     * uncomputed, so a later access retries.
     */
    val parcelData: Map<String, Any?> by lazy { collectStampData() }

    @Throws(IOException::class)
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        mapWriter(moshi, writer, parcelData)
    }
}
