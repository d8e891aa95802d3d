package com.cylara.common.utils

/** The request code the older screens start their sub-screens with. */
object ActivityRequests {
    private const val REQUEST_CODE = 1200

    fun getRequestCode() = REQUEST_CODE
}
