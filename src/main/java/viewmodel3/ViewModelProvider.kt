package viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.p0_2
import androidx.lifecycle.q0_2
import kotlin.reflect.KClass

/**
 * Creates view models with [factory] and keeps them in [store] under their key.
 *
 * @param store     Holds the created view models.
 * @param factory   Factory used for creating missing view models.
 * @param defaultExtras Extras passed to [factory] with every creation.
 */
public class ViewModelProvider(
    private val store: q0_2,
    private val factory: p0_2.c_2,
    private val defaultExtras: CreationExtras,
) {
    /**
     * Private monitor, so lookup, creation and store update happen as one step for this provider.
     */
    private val lock: Any = Any()

    /**
     * Returns the view model stored under [key] if it is an instance of [modelClass].
     * Otherwise creates one with [factory], stores it under [key] and clears the view model
     * it replaces.
     *
     * @param modelClass The class of the view model.
     * @param key The key that identifies the view model in the store.
     * @return A view model that is an instance of [modelClass].
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T =
        synchronized(lock) {
            // A missing key gives null, which fails isInstance and leads to creation below.
            var viewModel = store.a[key] as ViewModel?
            if (modelClass.isInstance(viewModel)) {
                if (factory is p0_2.e_2) {
                    factory.d(viewModel!!)
                }
            } else {
                // A fresh copy for each creation, so the key written next never reaches
                // defaultExtras.
                val extras = MutableCreationExtras(defaultExtras)
                extras.extras[p0_2.b] = key
                // Falls back to the older create overloads when the factory does not implement the newer one.
                try {
                    // Each fallback runs only after an AbstractMethodError. Any other exception
                    // leaves the lock and reaches the caller.
                    viewModel = factory.c(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    viewModel = try {
                        factory.a(modelClass.java, extras)
                    } catch (e: AbstractMethodError) {
                        factory.b(modelClass.java)
                    }
                }
                // A value previously stored under key that is not a modelClass instance has
                // clear() called once it is replaced.
                store.a.put(key, viewModel)?.clear()
            }
            viewModel as T
        }
}
