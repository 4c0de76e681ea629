/*
 * Koin definition lambda that builds a RadioStationsListViewModel. Each of its eight constructor
 * arguments is resolved from the scope by its inferred type, and a missing definition makes get()
 * throw.
 */
package app.recommendations.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import radio.viewmodel.RadioStationsListViewModel

class RecommendationsViewModelFactory : Function2<Scope, ParametersHolder, RadioStationsListViewModel>
{
    override fun invoke(p1: Scope, p2: ParametersHolder): RadioStationsListViewModel
    {
        return RadioStationsListViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
    }
}
