package app.di33

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.l0_2
import lambdas.PricePlanSwitchMapFunction
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository
import my.beeline.hub.ui.b2b.detailz.B2BDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns the details view model built from the repository and preferences; the switch-map
 * function built beside it receives the constant 4 and is not kept.
 */
class B2BDetailsViewModelSingleFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, parametersHolder: ParametersHolder): Any {
        val repository: B2BDetailsRepository = p1.get()
        val preferences: Preferences = p1.get()
        val viewModel = B2BDetailsViewModel(repository, preferences)
        // The objects created below are not kept anywhere.
        l0_2.a(MutableLiveData<Any>(), PricePlanSwitchMapFunction(repository, 4, preferences))
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        return viewModel
    }
}
