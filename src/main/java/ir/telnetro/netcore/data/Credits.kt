/*
 * Wraps a list of credit entries, empty by default, as MainModel.
 */
package ir.telnetro.netcore.data

data class Credits(val credits: List<CreditModel> = ArrayList()) : MainModel()
