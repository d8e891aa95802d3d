/*
 * Pairs an AndroidClass value, which has no default and must be supplied, with an imgIntro string.
 */
package ir.telnetro.netcore.data

data class Version (

        val android     : AndroidClass,

        val imgIntro    : String = ""

)
