/*
 * Holds profile account fields in a data class where every property has a default, maxCredit being
 * the String "-1".
 */
package ir.telnetro.netcore.data

data class ProfileAccount(
    val id : String = "",
    val name : String = "",
    val phoneNumber : String = "",
    val isSubProfile : Boolean = false,
    val isCurrentAccount : Boolean = false,
    val accessLevel : Int = 0,
    val maxCredit : String = "-1"
)
