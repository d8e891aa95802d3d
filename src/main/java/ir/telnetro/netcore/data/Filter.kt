package ir.telnetro.netcore.data

/** A filter a category offers; its conditions are the choices. */
data class Filter(val id: String = "", val name: String = "", val conditions: List<Condition> = ArrayList())
