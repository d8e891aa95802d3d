package app.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that holds the [value], which can be initialized lately.
 *
 * Reading the value before it has been set throws an [IllegalStateException].
 */
class NotNullVar<T : Any> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    /**
     * Throws IllegalStateException naming the property until the first setValue.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: error("Property ${property.name} should be initialized before get.")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun toString(): String =
        "NotNullProperty(" +
                (if (value != null) "value=$value" else "value not initialized yet") +
                ")"
}
