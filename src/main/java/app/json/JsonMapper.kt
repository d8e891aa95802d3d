package app.json

import com.google.gson.Gson

class JsonMapper {

    /**
     * Builds a fresh Gson on every call, so the mapper holds no state.
     */
    fun <T: Any> fromJson2(jsonString: String, classType: Class<T>): T = Gson().fromJson(jsonString, classType)

    fun toJson3(jsonObject: Any):String {
        val json = Gson().toJson(jsonObject)

        return json
    }

    companion object {
        val instance = JsonMapper()
    }
}
