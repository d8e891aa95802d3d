/*
 * Carries profile fields on MainModel with no defaults; ageLimit and maxCredit are non-null Ints,
 * the rest nullable.
 */
package ir.telnetro.netcore.data

data class ProfileBody(
    val name: String?,
    val password: String?,
    val ageLimit: Int,
    val maxCredit: Int,
    val id: String?
) : MainModel()
