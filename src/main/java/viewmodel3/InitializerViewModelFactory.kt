/*
 * Creates view models by finding the initializer lambda registered for the exact requested class
 * and calling it with the given extras. The vararg initializers are copied into a list once, at
 * construction. Only the extras-taking overload creates anything.
 */
package viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.p0_2

/**
 * A [p0_2.c_2] that takes multiple [ViewModelInitializer]s and creates a view model with
 * the initializer registered for the requested class.
 */
public class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>,
) : p0_2.c_2 {

    private val initializers = initializers.toList()

    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> a(modelClass: Class<T>, extras: MutableCreationExtras): T {
        // Classes are compared for equality, so a subclass does not match its parent's
        // initializer. If a class is registered twice, the first registration wins.
        val initializer = initializers.firstOrNull {
            it.clazz == modelClass.kotlin
        }?.initializer as? (CreationExtras) -> T

        return if (initializer != null) {
            initializer(extras)
        } else {
            throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.kotlin.qualifiedName}"
            )
        }
    }

    /**
     * This class-only overload always throws.
     */
    public override fun <T : ViewModel> b(modelClass: Class<T>): T =
        throw UnsupportedOperationException(
            "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
        )
}
