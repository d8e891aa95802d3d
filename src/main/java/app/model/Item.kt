package app.model

import org.json.JSONObject

/** A product the store lists (one entry of its DETAILS_LIST). */
data class Item(val productId: String, val title: String, val price: String) {
    companion object {
        fun parse(json: String): Item = JSONObject(json).let {
            Item(it.optString("productId"), it.optString("title"), it.optString("price"))
        }
    }
}
