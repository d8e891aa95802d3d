/*
 * Wraps a single message string in a type extending MainModel.
 */
package ir.telnetro.netcore.data

data class RateModel(
    val msg: String,
) : MainModel()
