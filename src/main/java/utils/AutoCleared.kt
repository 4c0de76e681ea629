package utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that lives as long as the fragment's view: the value set in onCreateView is
 * dropped when that view is destroyed, and reading it while no value is held throws.
 */
fun <T : Any> Fragment.autoCleared(): ReadWriteProperty<Fragment, T> {
    val fragment = this
    return object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
        private var value: T? = null

        init {
            fragment.lifecycle.addObserver(this)
        }

        override fun onCreate(owner: LifecycleOwner) {
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        value = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("${property.name} is used outside the view's lifetime")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
        }
    }
}
