package app.cache

/**
 * Defines cache mode (cache type).
 */
enum class CacheMode {
    /**
     * Uses [android.util.SparseArray] for caching.
     */
    SPARSE_ARRAY,

    /**
     * Uses [HashMap].
     */
    HASH_MAP,

    /**
     * Do not caching at all.
     */
    NO_CACHE;

    companion object {
        /**
         * getDefault always returns HASH_MAP.
         */
        private val DEFAULT = HASH_MAP

        fun getDefault() = DEFAULT
    }
}
