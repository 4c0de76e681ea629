package app.di45

import config.Config2
import my.beeline.hub.feature.root.impl.DefaultRootComponentFactory
import my.beeline.hub.navigation.Router
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RootViewModelFactory() : Function2<Scope, ParametersHolder, DefaultRootComponentFactory> {
    public override fun invoke(notificationsComponent: Scope, versionController: ParametersHolder): DefaultRootComponentFactory {
        // The instance this looks up is produced by the ServiceDescriptionFactory definition in
        // the same module.
        val roamingDetailsComponent = notificationsComponent.get<DefaultB2BRoamingDetailsComponent>()
        val router = notificationsComponent.get<Router>()
        val timezoneProvider = notificationsComponent.get<Config2>()
        // The parameter names do not match their sources: notificationsComponent takes the roaming
        // details component and timezoneProvider takes the Config2 value.
        return DefaultRootComponentFactory(
            notificationsComponent = roamingDetailsComponent,
            router = router,
            timezoneProvider = timezoneProvider
        )
    }
}
