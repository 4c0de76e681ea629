/*
 * Creates a TutorialViewModel for Koin whose only dependency, a tutorial repository, comes from
 * the scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.tutorial.TutorialViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TutorialViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // A scope lacking a tutorial repository definition makes this call throw.
        return TutorialViewModel(
            tutorialRepository = scope.get(),
        )
    }
}
