package app.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that holds the [value] and calls [afterChange] with old and new value after change
 * occurs.
 *
 * [beforeChange] is called before value[value] let's you reject or modify value that will be set.
 * It's called before old value replaced, so you can still access it inside the function.
 * When true is returned the new value will be set. If false is returned the old value will stay the same.
 */
abstract class ObservableVar<V>(private var value: V) : ReadWriteProperty<Any?, V> {
    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true
    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    /**
     * The order is fixed: read the old value, ask beforeChange, store, then notify.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false here leaves the stored value as is and skips afterChange.
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        // Runs on every accepted set, even when the new value equals the old one.
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
