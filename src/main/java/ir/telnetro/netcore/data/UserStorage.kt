/*
 * Holds a total and a consumed storage amount as Longs, both defaulting to zero.
 */
package ir.telnetro.netcore.data

data class UserStorage (

    val totalStorage    : Long = 0,

    val consumedStorage : Long = 0

)
