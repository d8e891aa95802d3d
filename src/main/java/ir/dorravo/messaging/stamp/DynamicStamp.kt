package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.mapWriter
import java.io.IOException

/**
 * A Map Stamp type that gets rebuilt every time it's being serialized.
 */
abstract class DynamicStamp : MapStamp() {

    /**
     * Rebuilds the map on every serialization, so nothing is cached between Parcels.
     */
    @Throws(IOException::class)
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        mapWriter(moshi, writer, collectStampData())
    }
}
