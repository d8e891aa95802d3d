/*
 * Extension functions adapt java.util.Optional to Kotlin: they return the held value when present,
 * and otherwise an empty sequence or collection, a default, or null.
 */
package app.optional

import java.util.Optional

fun <T> Optional<out T>.asSequence(): Sequence<T> = if (isPresent) sequenceOf(get()) else emptySequence()

fun <T> Optional<out T>.getOrDefault(defaultValue: T): T {
    return if (isPresent) get() else defaultValue
}

/**
 * The lambda is invoked only when the Optional is empty, so the default is built lazily.
 */
fun <T> Optional<out T>.getOrElse(defaultValue: () -> T): T {
    return if (isPresent) get() else defaultValue()
}

fun <T> Optional<T>.getOrNull(): T? {
    return orElse(null)
}

inline fun <T, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    if (isPresent) destination.add(get())
    return destination
}

inline fun <T> Optional<out T>.toList(): List<T> {
    return if (isPresent) listOf(get()) else emptyList()
}

inline fun <T> Optional<out T>.toSet(): Set<T> {
    return if (isPresent) setOf(get()) else emptySet()
}
