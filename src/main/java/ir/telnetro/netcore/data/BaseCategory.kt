/*
 * Holds one category of content items with its display settings; every field has a default, so a
 * category can be built from no arguments.
 */
package ir.telnetro.netcore.data

data class BaseCategory(
    val id: String = "",
    val doesShowMore: Boolean = false,
    val contents: List<BaseContent> = ArrayList(),
    val title: String = "",
    val showFilter: Boolean = false,
    val isDefault: Boolean = false,
    val viewType: ViewType = ViewType.SLIDER,
    val viewOrder: Int = 0,
    val sortConditions: List<Condition> = ArrayList(),
    val filters: List<Filter> = ArrayList()
) : MainModel()
