/*
 * Carries one encrypted string as a MainModel; it has no default, so callers must supply it.
 */
package ir.telnetro.netcore.data

data class EncryptIPS(
    val encrypted:String):MainModel()
