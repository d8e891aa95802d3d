/*
 * Reorders a list deterministically from a seed. An index list 0..n-1 is shuffled repeats times
 * with one seeded Random, then used as a map of target positions for the list's elements.
 */
package app.player

import java.util.Collections
import java.util.Random

/** [Collections.shuffle] با یک seed مشخص. */
class ListShuffler {
    companion object {
        /**
         * Element i moves to position shufflePattern[i]. For example, the pattern [2,0,1] turns
         * [a,b,c] into [b,c,a]. The copy in before keeps overwritten values readable.
         */
        fun <E> permuteSeeded(list: MutableList<E>, repeats: Int, seed: Long) {
            val n = list.size
            val shufflePattern: MutableList<Int> = (0 until n).toMutableList()
            // Flatten repeats iterations of shuffle into a single deterministic permutation.
            shuffleRepeatedly(shufflePattern, repeats, seed)
            val before: List<E> = java.util.ArrayList(list)
            for (i in 0 until n) {
                list[shufflePattern[i]] = before[i]
            }
        }

        /**
         * A single Random serves every pass. With repeats of 0 the list stays unchanged.
         */
        fun shuffleRepeatedly(list: MutableList<*>, repeats: Int, seed: Long) {
            val rng: Random = Random(seed)
            for (i in 0 until repeats) {
                Collections.shuffle(list, rng)
            }
        }

        fun shuffleSeeded(list: MutableList<*>, repeats: Int, seed: Long) {
            permuteSeeded(list, repeats, seed)
        }
    }
}
