/*
 * Property delegate that holds a value and lets subclasses veto each write in beforeChange and
 * react to accepted writes in afterChange.
 */
package ads.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<T>(initialValue: T) : ReadWriteProperty<Any?, T> {

    private var value = initialValue

    open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        return true
    }

    abstract fun afterChange(property: KProperty<*>, oldValue: T, newValue: T)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        // On false, the stored value stays as it was and afterChange is not called.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        // The value is stored before afterChange, so reading the property from that callback
        // returns the new value.
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
