package ir.telnetro.netcore.data

import java.io.Serializable

/** A genre of a content, shown by its name. */
data class Genre(val id: String = "", val name: String = "") : Serializable
