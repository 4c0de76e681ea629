/*
 * Koin definition that builds an ObbeFenRepository from an ObbeFenApi and a WeldeTecOrderMapper
 * taken from the scope.
 */
package app.di32

import alnoren.mapping.WeldeTecOrderMapper
import elmetix.ObbeFenApi
import elmetix.ObbeFenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationsFactory : Function2<Scope, ParametersHolder, ObbeFenRepository> {

    override fun invoke(scope: Scope, p2: ParametersHolder): ObbeFenRepository {
        // The mapper resolves through ScreenStateFactory; ObbeFenApi has no definition in
        // ModuleHolder.
        return ObbeFenRepository(
            api = scope.get(ObbeFenApi::class),
            dataSource = scope.get(WeldeTecOrderMapper::class)
        )
    }

}
