package app.model

import org.json.JSONObject

/** A store response (ResponseHandler's result), e.g. the trial subscription data. */
class Response2(val data: JSONObject) {
    companion object {
        fun parse(json: String): Response2 = Response2(JSONObject(json))
    }
}
