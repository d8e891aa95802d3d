/*
 * Describes live content of a LIVEType, TV by default, with days and nested contents.
 */
package ir.telnetro.netcore.data

data class LiveContent(
    val liveType: LIVEType = LIVEType.TV,
    val days: List<Day> = mutableListOf(),
    val contents: List<BaseContent> = mutableListOf()
) : BaseContent()
