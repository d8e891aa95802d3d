package ir.telnetro.netcore.data

/**
 * Immutable response that carries a retcode string, a Boolean status and a msg.
 */
data class SubProfileOperationResponse(
    val retcode: String,
    val status: Boolean,
    val msg: String
) : MainModel()
