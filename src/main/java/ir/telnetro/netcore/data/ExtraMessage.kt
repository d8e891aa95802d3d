package ir.telnetro.netcore.data

/** The server's message beside a reply. */
data class ExtraMessage(val message: String?)
