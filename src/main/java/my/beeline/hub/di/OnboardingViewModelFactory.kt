package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.onboarding.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OnboardingViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Passed parameters are ignored; the repository and router are resolved by the constructor parameter's
     * declared types, so their Koin definitions must exist.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return OnboardingViewModel(repository = scope.get(), router = scope.get())
    }
}
