package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.onboarding.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OnboardingViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Passed parameters are ignored; the repository is resolved by the constructor parameter's
     * declared type, so its Koin definition must exist.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return OnboardingViewModel(repository = scope.get())
    }
}
