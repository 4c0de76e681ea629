/*
 * Creates view models for the lifecycle ViewModelProvider by resolving a fixed class from a Koin
 * scope. The creation extras and the optional parameter factory are passed to Koin together.
 */
package app.services.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder
import kotlin.reflect.KClass

class ViewModelFactory(
    private val kClass: KClass<out ViewModel>,
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parametersFactory: (() -> ParametersHolder)?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Creation without extras always throws, so callers must use the overload that takes
        // extras.
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val holder = AndroidParametersHolder(parametersFactory, extras)
        // The requested modelClass is never consulted, since kClass and qualifier choose the
        // instance. The cast to T is unchecked.
        return scope.get(kClass, qualifier) { holder } as T
    }
}
