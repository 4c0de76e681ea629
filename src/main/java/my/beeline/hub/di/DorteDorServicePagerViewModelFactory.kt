package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DorteDorServicePagerViewModel takes no dependencies, so nothing is resolved from the scope and the
 * holder is ignored.
 */
object DorteDorServicePagerViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder) = DorteDorServicePagerViewModel(
    )
}
