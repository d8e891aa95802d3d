/*
 * Holds an item-list callback and a Throwable callback. onItems and onError replace them, and both
 * default to IgnoreItemList and IgnoreItemListError, which do nothing.
 */
package app.callbacks

import app.model.Item

class ItemListHandler {

    fun onItems(block: (list: List<Item>) -> Unit) {
        listHandler = block
    }

    fun onError(block: (throwable: Throwable) -> Unit) {
        errorHandler = block
    }

    var listHandler: (list: List<Item>) -> Unit = IgnoreItemList
    var errorHandler: (throwable: Throwable) -> Unit = IgnoreItemListError

}
