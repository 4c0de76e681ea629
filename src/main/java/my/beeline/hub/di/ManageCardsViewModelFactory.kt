/*
 * Creates a ManageCardsViewModel for Koin by resolving its cards repository, preferences and error
 * handler from the given scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.oldsettings.managecards.ManageCardsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ManageCardsViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Argument types drive each lookup; an absent definition throws before the view model is
     * built.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return ManageCardsViewModel(
            cardsRepository = scope.get(),
            preferences = scope.get(),
            errorHandler = scope.get()
        )
    }
}
