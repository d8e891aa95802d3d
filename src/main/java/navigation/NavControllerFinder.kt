package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the nav host a screen stands in (MainActivity's nav_main). */
object NavControllerFinder {
    fun find(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    fun findNavController(fragment: Fragment): NavController = find(fragment)
}
