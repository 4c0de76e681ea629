package app.di33

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.l0_2
import details.B2BDetailsViewModelHolder
import lambdas.DetailsSwitchMapFunction
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns an empty holder; the repository and preferences are only passed into a switch-map
 * function.
 */
class B2BDetailsViewModelFactoryPlain: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, parametersHolder: ParametersHolder): Any {
        val repository: B2BDetailsRepository = p1.get()
        val preferences: Preferences = p1.get()
        val viewModel = B2BDetailsViewModelHolder()
        // The objects created below are not kept anywhere.
        ArrayList<Any>()
        // The switch-map function receives the constant 7 together with the repository and
        // preferences.
        l0_2.a(MutableLiveData<Any>(), DetailsSwitchMapFunction(repository, 7, preferences))
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        return viewModel
    }
}
