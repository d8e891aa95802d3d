/*
 * Validates and unpacks a billing-service result Bundle in steps meant to be chained: response
 * code, then presence of the details list, then parsing. Each check returns the bundle to continue
 * or null to stop, and on failure first posts an error to a new ItemListHandler on the main
 * thread.
 */
package app.billing

import android.os.Bundle
import app.model.Item
import app.billing2.BazaarResponseException
import app.callbacks.ItemListHandler
import app.executor.MainThreadExecutor2

/**
 * Returns null when the list key is absent; otherwise each string goes through Item.parse into a
 * list presized to the input.
 */
fun parseDetails(data: Bundle): List<Item>? {
    data.getStringArrayList("DETAILS_LIST")?.let { detailsList ->
        return detailsList.mapTo(ArrayList(detailsList.size)) {
            Item.parse(it)
        }
    }
    return null
}

fun checkDetails(
    data: Bundle,
    mainThread: MainThreadExecutor2<() -> Unit>,
    callback: (ItemListHandler) -> Unit,
): Bundle? {
    if (!data.containsKey("DETAILS_LIST")) {
        mainThread.execute {
            val receiver = ItemListHandler()
            callback(receiver)
            receiver.errorHandler(IllegalStateException("Missing data from the received result"))
        }
        return null
    }
    return data
}

fun checkResponseCode(
    data: Bundle,
    mainThread: MainThreadExecutor2<() -> Unit>,
    callback: (ItemListHandler) -> Unit,
): Bundle? {
    // A missing key gives null, which is not 0, so it is reported as a failure too.
    val responseCode = data.get("RESPONSE_CODE")
    if (responseCode != 0) {
        mainThread.execute {
            val receiver = ItemListHandler()
            callback(receiver)
            receiver.errorHandler(BazaarResponseException())
        }
        return null
    }
    return data
}
