package ir.dorravo.internal.utils.common.di

/** Gives the instance of T the SDK's hand-written injection uses. */
interface Provider<T> {
    fun get(): T
}
