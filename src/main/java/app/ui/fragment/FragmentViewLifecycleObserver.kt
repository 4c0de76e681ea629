/*
 * Ties a FragmentLifecycleProperty to the fragment's successive view lifecycles. Once this
 * observer is added to a lifecycle, onCreate starts watching viewLifecycleOwnerLiveData. Each new
 * view lifecycle owner gets a ClearOnDestroyObserver, which nulls the property when that view is
 * destroyed. onDestroy stops the watching.
 */
package app.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class FragmentViewLifecycleObserver(
    private val property: FragmentLifecycleProperty<Any>,
    private val fragment: Fragment
) : DefaultLifecycleObserver {

    /**
     * The owner is null while there is no view; those emissions add nothing.
     */
    private val ownerObserver: Observer<LifecycleOwner?> = Observer { newViewLifecycleOwner ->
        newViewLifecycleOwner?.lifecycle?.addObserver(ClearOnDestroyObserver(property))
    }

    override fun onCreate(owner: LifecycleOwner) {
        // observeForever has no owner to end it, so it stays registered until onDestroy removes
        // it.
        fragment.viewLifecycleOwnerLiveData.observeForever(ownerObserver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragment.viewLifecycleOwnerLiveData.removeObserver(ownerObserver)
    }

    // Drops the stored value once the fragment's view lifecycle is destroyed.
    class ClearOnDestroyObserver(
        private val property: FragmentLifecycleProperty<Any>
    ) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            property.value = null
        }
    }
}
