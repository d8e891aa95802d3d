/*
 * Immutable pair of configuration times, both defaulting to 0L; toString prints them under the
 * label UtilityServiceConfiguration rather than the class name.
 */
package utility.service

data class ServiceConfiguration(
    val initialConfigTime: Long = 0L,
    val lastUpdateConfigTime: Long = 0L
){
    override fun toString(): String {
        return "UtilityServiceConfiguration" +
                "(" +
                "initialConfigTime=$initialConfigTime, " +
                "lastUpdateConfigTime=$lastUpdateConfigTime" +
                ")"
    }
}
