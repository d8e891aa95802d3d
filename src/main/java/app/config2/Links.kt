package app.config2

import android.net.Uri

/** Builds baseUrl + path, then each non-null query value encoded. */
internal fun link(path: String, vararg query: Pair<String, Any?>): String {
    val q = query.filter { it.second != null }
        .joinToString("&") { "${it.first}=${Uri.encode(it.second.toString())}" }
    return AppConfig.baseUrl + path + if (q.isEmpty()) "" else "?$q"
}

internal fun seg(value: Any): String = Uri.encode(value.toString())
