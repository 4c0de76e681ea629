package my.beeline.hub.ui.common.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Fragment property that is dropped when the fragment's view is destroyed, so a view binding does
 * not outlive its views. Read before it is set (or after it was dropped), it takes the
 * initializer's value, or throws when there is no initializer.
 */
class AutoCleanedValue<T : Any>(
    private val fragment: Fragment,
    private val initializer: (() -> T)? = null,
) : ReadWriteProperty<Fragment, T> {

    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            value = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: initializer?.invoke()?.also { value = it }
        ?: throw IllegalStateException("${property.name} is read outside the fragment's view lifetime")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
