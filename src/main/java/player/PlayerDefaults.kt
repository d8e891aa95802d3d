/*
 * Holds player constants and the load-error policy used for ExoPlayer loads.
 */
package player

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

object PlayerDefaults {
    const val DEFAULT_MODE = 0
    const val PLAYER_TAG = "PlayerExo"

    // Load error policy with fixed values and no fallback
    class DefaultLoadPolicy : LoadErrorHandlingPolicy {

        /**
         * Returning null selects no fallback for a failed load.
         */
        override fun getFallbackSelectionFor(fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions, loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): LoadErrorHandlingPolicy.FallbackSelection? {
            return null
        }

        override fun onLoadTaskConcluded(loadTaskId: Long) {
            return
        }

        /**
         * Every data type gets at least 15 retries, each after a fixed 2000 ms wait, so 15 retries
         * wait about 30 s in total.
         */
        override fun getMinimumLoadableRetryCount(dataType: Int): Int {
            return 15
        }

        override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            return 2000L
        }

    }

    /**
     * Both factories return a new DefaultLoadPolicy, so they give the same behaviour.
     */
    fun createRetryLoadPolicy(): LoadErrorHandlingPolicy {
        return DefaultLoadPolicy()
    }

    fun createDefaultLoadPolicy(): LoadErrorHandlingPolicy {
        return DefaultLoadPolicy()
    }

}
