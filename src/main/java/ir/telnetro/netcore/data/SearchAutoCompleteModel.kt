/*
 * Wraps a plain list of strings as a MainModel subtype.
 */
package ir.telnetro.netcore.data

data class SearchAutoCompleteModel(val items: List<String>) : MainModel()
