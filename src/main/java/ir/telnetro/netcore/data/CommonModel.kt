/*
 * A MainModel that carries one required status flag and nothing else.
 */
package ir.telnetro.netcore.data

data class CommonModel(
    val status: Boolean
) : MainModel()
