package app.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding: set when the view is created, dropped when the fragment's view is
 * destroyed, so the fragment does not hold a dead view tree.
 */
fun <T : Any> bindingProperty(fragment: Fragment): ReadWriteProperty<Any, T> = ViewBindingProperty(fragment)

private class ViewBindingProperty<T : Any>(private val fragment: Fragment) : ReadWriteProperty<Any, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        checkNotNull(binding) { "${property.name} is read outside the fragment's view lifecycle" }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        binding = value
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
    }
}
