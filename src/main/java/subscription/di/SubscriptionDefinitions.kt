package subscription.di

import app.factory2.NewsFeedRepositoryDef
import app.subscription.SubscriptionRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import subscription.screen.ServiceInfoFactory
import subscription.ui.DefaultSubscriptionContentProvider
import subscription.ui.SubscriptionComponent
import subscription.ui.SubscriptionViewModel
import valvono.di.DefaultB2BServiceDescriptionComponent
import valvono.di.ScanFlowFactory

/**
 * The subscription definitions (game.di.GameModules) as classes, for the module body that
 * registers them one by one (app.di10.ModuleConfigurator). Each builds what the matching lambda
 * there builds.
 */
internal object SubscriptionDefinitions {

    class DefaultFactory(arity: Int) : Lambda<NewsFeedRepositoryDef>(arity), Function2<Scope, ParametersHolder, NewsFeedRepositoryDef> {
        override fun invoke(p1: Scope, p2: ParametersHolder): NewsFeedRepositoryDef = NewsFeedRepositoryDef()
    }

    class RepositoryFactory(arity: Int) : Lambda<SubscriptionRepository>(arity), Function2<Scope, ParametersHolder, SubscriptionRepository> {
        override fun invoke(p1: Scope, p2: ParametersHolder): SubscriptionRepository = SubscriptionRepository(p1.get())
    }

    class ServiceFactory(arity: Int) : Lambda<SubscriptionComponent>(arity), Function2<Scope, ParametersHolder, SubscriptionComponent> {
        override fun invoke(p1: Scope, p2: ParametersHolder): SubscriptionComponent = SubscriptionComponent(p1.get())
    }

    class ScreenFactory(arity: Int) : Lambda<SubscriptionViewModel>(arity), Function2<Scope, ParametersHolder, SubscriptionViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder): SubscriptionViewModel =
            SubscriptionViewModel(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }

    class EmptyFactory(arity: Int) : Lambda<DefaultSubscriptionContentProvider>(arity),
        Function2<Scope, ParametersHolder, DefaultSubscriptionContentProvider> {
        override fun invoke(p1: Scope, p2: ParametersHolder): DefaultSubscriptionContentProvider = DefaultSubscriptionContentProvider()
    }

    class SessionFactory(arity: Int) : Lambda<ScanFlowFactory>(arity), Function2<Scope, ParametersHolder, ScanFlowFactory> {
        override fun invoke(p1: Scope, p2: ParametersHolder): ScanFlowFactory = ScanFlowFactory(p1.get())
    }

    class SyncFactory(arity: Int) : Lambda<DefaultB2BServiceDescriptionComponent>(arity),
        Function2<Scope, ParametersHolder, DefaultB2BServiceDescriptionComponent> {
        override fun invoke(p1: Scope, p2: ParametersHolder): DefaultB2BServiceDescriptionComponent =
            DefaultB2BServiceDescriptionComponent(p1.get(), p1.get())
    }

    class MappingFactory(arity: Int) : Lambda<ServiceInfoFactory>(arity), Function2<Scope, ParametersHolder, ServiceInfoFactory> {
        override fun invoke(p1: Scope, p2: ParametersHolder): ServiceInfoFactory = ServiceInfoFactory(p1.get())
    }
}
