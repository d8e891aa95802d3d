package ir.telnetro.netcore.data

/**
 * Body holding filter and sort-condition lists, both empty unless passed in.
 */
data class SortAndFilterPostBody(
    val filters: List<Filter> = ArrayList(),
    val sortConditions: List<Condition> = ArrayList()
) : MainModel()
