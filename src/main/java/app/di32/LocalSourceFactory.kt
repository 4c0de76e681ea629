package app.di32

import elmetix.AlnoRenSource
import elmetix.usecase.WeldeTecOrderLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocalSourceFactory : Function2<Scope, ParametersHolder, WeldeTecOrderLoader> {

    override fun invoke(scope: Scope, p2: ParametersHolder): WeldeTecOrderLoader {
        // AlnoRenSource is not defined in this module; it must be supplied by another loaded
        // module.
        return WeldeTecOrderLoader(repository = scope.get(AlnoRenSource::class))
    }

}
