/*
 * Koin factory definition that builds a RootDeeplinkProvider and ignores both the scope and the
 * parameters it receives.
 */
package app.di45

import my.beeline.hub.feature.root.impl.RootDeeplinkProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class RootScreenFactory : Function2<Scope, ParametersHolder, RootDeeplinkProvider> {
    public override fun invoke(notificationsComponent: Scope, versionController: ParametersHolder): RootDeeplinkProvider = RootDeeplinkProvider()
}
