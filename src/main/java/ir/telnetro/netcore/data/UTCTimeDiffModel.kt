/*
 * Carries one required Long offset, with no default, as a MainModel subclass.
 */
package ir.telnetro.netcore.data

data class UTCTimeDiffModel(val offset: Long) : MainModel()
