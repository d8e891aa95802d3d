/*
 * Holds a selectable condition whose order defaults to NONE.ordinal, which is 2 and equals NONE's
 * value.
 */
package ir.telnetro.netcore.data

data class Condition(
    val id: String = "",
    var conditionOrder: Int = ConditionOrder.NONE.ordinal,
    val name: String = "",
    var isSelected: Boolean
)
