package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.listWriter
import java.io.IOException

/**
 * A List Stamp type that gets rebuilt every time it's being serialized,
 * to ensure that the Stamp always contains the latest data.
 */
abstract class DynamicListStamp : ListStamp() {

    /**
     * Collects again on every call, so an error from collectStampData is thrown from each toJson,
     * not just once.
     */
    @Throws(IOException::class)
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        listWriter(moshi, writer, collectStampData())
    }
}
