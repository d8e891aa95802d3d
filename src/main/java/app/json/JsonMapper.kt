/*
 * Converts between JSON text and objects with Gson, creating a new Gson on each call; instance
 * provides one shared mapper.
 */
package app.json

import com.google.gson.Gson

class JsonMapper {

    fun <T: Any> fromJson(jsonString: String, classType: Class<T>): T = Gson().fromJson(jsonString, classType)

    fun toJson(jsonObject: Any):String {
        return Gson().toJson(jsonObject)
    }

    companion object {
        val instance = JsonMapper()
    }
}
