package navigation

import app.config2.link

/** Link of the packages that can be bought with game points. */
object AppLinks {
    fun pointPackagesUrl(isGamification: Boolean) = link("/payment/allPackages", "isGamification" to isGamification)
}
