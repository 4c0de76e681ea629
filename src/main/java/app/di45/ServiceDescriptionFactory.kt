/*
 * Koin factory definition that assembles ServiceDependencies from four objects resolved in the
 * given scope, and ignores the parameters.
 */
package app.di45

import app.productdetails.ComponentFactory
import navigation2.RootChildFactory
import language.LanguageStateFactory
import navigation.destinations.RootComponentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ServiceDescriptionFactory : Function2<Scope, ParametersHolder, ServiceDependencies> {
    public override fun invoke(notificationsComponent: Scope, versionController: ParametersHolder): ServiceDependencies {
        val childFactory = notificationsComponent.get<RootChildFactory>()
        val languageStateFactory = notificationsComponent.get<LanguageStateFactory>()
        val configProvider = notificationsComponent.get<ComponentFactory>()
        val childStackProvider = notificationsComponent.get<RootComponentFactory>()
        // The arguments follow the constructor's positions, not the lookup order: the
        // RootComponentFactory goes third and the ComponentFactory goes last.
        return ServiceDependencies(childFactory, languageStateFactory, childStackProvider, configProvider)
    }
}
