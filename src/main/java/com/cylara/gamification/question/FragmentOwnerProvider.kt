/*
 * Wraps one fixed fragment as a no-argument function that returns it.
 */
package com.cylara.gamification.question

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
