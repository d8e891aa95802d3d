package com.cylara.core.helper

object QueryUtils {
    /** Trims the query and joins runs of blanks into one space. */
    fun normalizeQuery(query: String): String = query.trim().replace(Regex("\\s+"), " ")
}
