/*
 * Koin definition lambda that builds a RadioPlayerViewModel. Each of its seven constructor
 * arguments is resolved from the scope by its inferred type.
 */
package app.recommendations.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.radio.RadioPlayerViewModel

class PlayerViewModelFactory : Function2<Scope, ParametersHolder, RadioPlayerViewModel>
{
    override fun invoke(p1: Scope, p2: ParametersHolder): RadioPlayerViewModel
    {
        return RadioPlayerViewModel(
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
