/*
 * Property reference whose get returns the current value of its receiver, which must be a Compose
 * State.
 */
package app.di.modules

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

class StateValueGetter(obj: Any?, cls: Class<*>, name: String, signature: String, i: Int) : PropertyReference0Impl(obj, cls, name, signature, i) {
    override fun get(): Any? {
        return (receiver as State<*>).value
    }
}
