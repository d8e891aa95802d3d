package com.cylara.common.utils

/** Runs a block only when none of the values it needs is missing. */
object CollectionUtils {
    fun withList(vararg values: Any?, block: () -> Unit) {
        if (values.all { it != null }) block()
    }
}
