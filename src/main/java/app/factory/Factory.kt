/*
 * Contract for building a ViewBinding from optional arguments and the delegated property.
 */
package app.factory

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

interface Factory<T, V> {

    fun create(arguments: T?, property: KProperty<*>): ViewBinding

}
