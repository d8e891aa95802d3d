/*
 * Item list callback that does nothing; it is ItemListHandler's default list handler.
 */
package app.callbacks

import app.model.Item

object IgnoreItemList : (List<Item>) -> Unit {
    override fun invoke(it: List<Item>) {

    }

}
