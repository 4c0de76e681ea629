/*
 * Fragment property delegate whose value is cleared from outside by ClearOnDestroyObserver, and
 * which throws when it is read while unset.
 */
package app.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/* ktlint-disable property-wrapping */
class FragmentLifecycleProperty<T : Any> : ReadWriteProperty<Fragment, T> {

    /**
     * Internal so that the clearing observer can null it out.
     */
    internal var value: T? = null


    /* ktlint-disable no-else-in-when */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = when {
        // A set value is returned whatever the lifecycle state.
        value !== null -> value!!
        // isAtLeast(INITIALIZED) holds for every state except DESTROYED, so this branch means the
        // view exists but nothing has been set; viewLifecycleOwner itself throws if the fragment
        // has no view.
        thisRef.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED) -> {
            value = null
            throw IllegalStateException("The value has not yet been set or no default initializer provided")
        }
        else -> {
            // Reached only when the view lifecycle is DESTROYED.
            throw IllegalStateException("Fragment might have been destroyed or not initialized yet")
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
