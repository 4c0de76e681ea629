/*
 * Koin definition that returns a new ObbeFenFactory built with no arguments; it reads neither the
 * scope nor the parameters.
 */
package app.di32

import app.elmetix.ObbeFenFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FeatureStoreFactory : Function2<Scope, ParametersHolder, ObbeFenFactory> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ObbeFenFactory {
        return ObbeFenFactory(

        )
    }

}
