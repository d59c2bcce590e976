/*
 * Property delegate whose getter fails until the setter has stored a value; after that, reads
 * return the most recent value set.
 */
package ads.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotNullProperty<T : Any> : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The error call throws IllegalStateException naming the property while nothing has been
        // set.
        return value ?: kotlin.error("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun toString(): String {
        return "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"
    }
}
