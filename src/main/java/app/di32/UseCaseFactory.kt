package app.di32

import elmetix.AlnoRenSource
import elmetix.usecase.WeldeTecOrderTopicsLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseFactory : Function2<Scope, ParametersHolder, WeldeTecOrderTopicsLoader> {

    override fun invoke(scope: Scope, p2: ParametersHolder): WeldeTecOrderTopicsLoader {
        // Shares the AlnoRenSource definition with the order loader; a new topics loader is
        // built per lookup.
        return WeldeTecOrderTopicsLoader(repository = scope.get(AlnoRenSource::class))
    }

}
