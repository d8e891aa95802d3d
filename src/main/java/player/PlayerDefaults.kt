package player

import o4.V_2

object PlayerDefaults {
    const val DEFAULT_MODE = 0
    const val PLAYER_TAG = "PlayerExo"

    // Load error policy with fixed values and no fallback
    class DefaultLoadPolicy : V_2 {

        /**
         * Always returns null, whatever options or error it is given.
         */
        override fun b(fallbackOptions: V_2.a_2, loadErrorInfo: V_2.d_2): V_2.b_2? {
            return null
        }

        override fun d(l: Long) {
            return
        }

        /**
         * Ignores its argument and always returns 15.
         */
        override fun c(i: Int): Int {
            return 15
        }

        override fun a(loadErrorInfo: V_2.d_2): Long {
            return 2000L
        }

    }

    /**
     * Identical to createDefaultLoadPolicy; each call builds a new instance.
     */
    fun createRetryLoadPolicy(): V_2 {
        return DefaultLoadPolicy()
    }

    fun createDefaultLoadPolicy(): V_2 {
        return DefaultLoadPolicy()
    }

}
