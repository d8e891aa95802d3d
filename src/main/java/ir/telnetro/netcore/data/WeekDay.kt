/*
 * Holds one week day's id, display name and mutable selection flag.
 */
package ir.telnetro.netcore.data

data class WeekDay(var id: Int, var name: String, var isSelected: Boolean)
