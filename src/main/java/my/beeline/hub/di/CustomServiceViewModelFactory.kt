package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The explicit DorteDorRepository type is optional here. The other three arguments are resolved by
 * their constructor parameter types.
 */
object CustomServiceViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder) = CustomServiceViewModel(
        scope.get<DorteDorRepository>(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
