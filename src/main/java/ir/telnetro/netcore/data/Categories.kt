/*
 * Holds BaseCategory entries as a MainModel, and contents defaults to an empty list.
 */
package ir.telnetro.netcore.data

data class Categories(
    val contents: List<BaseCategory> = arrayListOf()
) : MainModel()
