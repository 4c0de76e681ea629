package app.di20

import banner.BannerConfig
import channels.ChannelProvider
import coroutines.DispatcherProvider
import initializers.Initializer
import kotlin.jvm.internal.Lambda
import loading.LoaderSource
import localization.LocalizationCache
import localization.Translator
import my.beeline.data.settings.NewSettingsRepository
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import navigation.SettingsNavigator
import navigation.SettingsRouter
import notifications.NotificationsCoordinator
import notifications.NotificationsProvider
import notifications.NotificationsRouter
import profile.ProfileSource
import settingsdata.CacheDataSource
import settingsdata.ClientDataSource
import settingsdata.GatewayDataSource
import settingsdata.HandlerDataSource
import settingsdata.ManagerDataSource
import settingsdata.RepositoryDataSource
import settingsdata.ResolverDataSource
import settingsdata.SessionDataSource
import settingsdefinitions.SettingsDefinitions
import settingsdomain.EmptyState
import settingsdomain.MainSettingsService
import settings2.PreferencesHolder
import settingsdomain.PreferencesStore
import settingsdomain.SettingsCache
import settingsdomain.SettingsClient
import settingsdomain.SettingsContract
import settingsdomain.SettingsGateway
import settingsdomain.SettingsHandler
import settingsdomain.SettingsLoader
import settingsdomain.SettingsManager
import settingsdomain.SettingsRepository
import settingsdomain.SettingsResolver
import settings2.SettingsSession
import settings2.SettingsStore
import settingsfeature.NotificationsBanner
import settingsfeature.SettingsComponent
import settingsfeature.SettingsFeature
import settingsinfo.DefaultInfo
import settingsinfo.InfoAdapter
import settingsinfo.InfoWrapper
import settingsobjects.EmptyObject
import settingsobjects.PlainObject
import settingspage.SettingsPage
import settingspage.SettingsPageWrapper
import settingspage.SettingsPresenter
import settings2.SettingsSync
import shared.SharedSettings
import system.SystemSettings
import tracking.EventTracker

@JvmField
val sharedModule = gf.i_2.b(Initializer(3))

// The module is created empty and then filled by the settings definitions.
@JvmField
val appModule: YI.a_2 = run {
    val declaration = SettingsDefinitions(2)
    // The module starts empty and holds no definitions until the definitions object is invoked on
    // it in the next step.
    val module = YI.a_2(0)
    // This must run before the module is returned, or anything reading appModule sees no
    // definitions at all.
    declaration.invoke(module)
    module
}

/**
 * Builds MainSettingsService from seven lookups passed in constructor order. Every lookup here
 * passes null for both extra arguments, and the parameters object is never read, so two calls on
 * the same scope get the same inputs.
 */
class MainServiceFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return MainSettingsService(
            scope.a(SettingsStore::class, null, null),
            scope.a(PreferencesStore::class, null, null),
            scope.a(SettingsHandler::class, null, null),
            scope.a(SharedSettings::class, null, null),
            scope.a(PreferencesHolder::class, null, null),
            scope.a(SettingsLoader::class, null, null),
            scope.a(SettingsSession::class, null, null)
        )
    }
}

class EmptyStateFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        // The dependencies are still resolved, although the state does not take them.
        val manager: SettingsManager = scope.a(SettingsManager::class, null, null)
        val loader: SettingsLoader = scope.a(SettingsLoader::class, null, null)
        val store: SettingsStore = scope.a(SettingsStore::class, null, null)
        val preferencesStore: PreferencesStore = scope.a(PreferencesStore::class, null, null)
        val session: SettingsSession = scope.a(SettingsSession::class, null, null)
        // The result is built only from the literal, so it is the same whatever the scope holds.
        return EmptyState(0)
    }
}

/**
 * The six lookups go to the constructor in this order. SettingsStore is last here but first in
 * MainServiceFactory, so match each position to its parameter rather than copying one list into
 * another.
 */
class ContractFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsContract(
            scope.a(SettingsResolver::class, null, null),
            scope.a(SettingsClient::class, null, null),
            scope.a(SettingsRepository::class, null, null),
            scope.a(SettingsGateway::class, null, null),
            scope.a(SettingsCache::class, null, null),
            scope.a(SettingsStore::class, null, null)
        )
    }
}

/**
 * Takes the same two types, in the same order, as PreferencesStoreFactory. A change to one
 * constructor is not carried over to the other.
 */
class SettingsStoreFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsStore(
            scope.a(NewSettingsRepository::class, null, null),
            scope.a(Preferences::class, null, null)
        )
    }
}

/**
 * Reads nothing from the scope, so it cannot fail on a missing definition.
 */
class PlainObjectFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return PlainObject()
    }
}

/**
 * Takes NotificationsBanner.Factory first and the two navigation factories last. ComponentFactory
 * resolves the same three factories with the banner last.
 */
class FeatureFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsFeature(
            scope.a(NotificationsBanner.Factory::class, null, null),
            scope.a(k6.b_2::class, null, null),
            scope.a(SettingsRouter.Factory::class, null, null),
            scope.a(SettingsNavigator.Factory::class, null, null)
        )
    }
}

/**
 * Same three lookups as FeatureFactory minus k6.b_2, passed in a different order.
 */
class ComponentFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsComponent(
            scope.a(SettingsRouter.Factory::class, null, null),
            scope.a(SettingsNavigator.Factory::class, null, null),
            scope.a(NotificationsBanner.Factory::class, null, null)
        )
    }
}

/**
 * The factory is named after a pair, but it returns a SettingsPage built from two lookups.
 */
class PairFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsPage(
            scope.a(k6.b_2::class, null, null),
            scope.a(SettingsPresenter.Factory::class, null, null)
        )
    }
}

class WrapperFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsPageWrapper(
            scope.a(SettingsPresenter.Factory::class, null, null)
        )
    }
}

/**
 * The third lookup is resolved by class alone, like the others, and is passed straight through.
 */
class RouterFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return NotificationsRouter(
            scope.a(k6.b_2::class, null, null),
            scope.a(NotificationsCoordinator.Factory::class, null, null),
            scope.a(uf.a_2::class, null, null)
        )
    }
}

class ProviderFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return NotificationsProvider(
            scope.a(NotificationsCoordinator.Factory::class, null, null)
        )
    }
}

class AdapterFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return InfoAdapter(
            scope.a(k6.b_2::class, null, null),
            scope.a(InfoWrapper.Provider::class, null, null)
        )
    }
}

class DefaultFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        // The provider is still resolved, although the result does not take it.
        val provider: InfoWrapper.Provider = scope.a(InfoWrapper.Provider::class, null, null)
        return DefaultInfo()
    }
}

/**
 * Like PlainObjectFactory, this ignores both the scope and the parameters.
 */
class EmptyObjectFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return EmptyObject()
    }
}

class PreferencesStoreFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return PreferencesStore(
            scope.a(NewSettingsRepository::class, null, null),
            scope.a(Preferences::class, null, null)
        )
    }
}

/**
 * Unlike the other dispatcher-based factories, this one also takes a Translator, placed between
 * the dispatcher provider and the data source.
 */
class SessionFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsSession(
            scope.a(DispatcherProvider::class, null, null),
            scope.a(Translator::class, null, null),
            scope.a(SessionDataSource::class, null, null)
        )
    }
}

/**
 * This factory and the ones after it follow one shape: the dispatcher provider first, then the
 * matching data source.
 */
class HandlerFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsHandler(
            scope.a(DispatcherProvider::class, null, null),
            scope.a(HandlerDataSource::class, null, null)
        )
    }
}

class GatewayFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsGateway(
            scope.a(DispatcherProvider::class, null, null),
            scope.a(GatewayDataSource::class, null, null)
        )
    }
}

class ManagerFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsManager(
            scope.a(DispatcherProvider::class, null, null),
            scope.a(ManagerDataSource::class, null, null)
        )
    }
}

class ResolverFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsResolver(
            scope.a(DispatcherProvider::class, null, null),
            scope.a(ResolverDataSource::class, null, null)
        )
    }
}

class ClientFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsClient(
            scope.a(DispatcherProvider::class, null, null),
            scope.a(ClientDataSource::class, null, null)
        )
    }
}

class RepositoryFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsRepository(
            scope.a(DispatcherProvider::class, null, null),
            scope.a(RepositoryDataSource::class, null, null)
        )
    }
}

class CacheFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsCache(
            scope.a(DispatcherProvider::class, null, null),
            scope.a(CacheDataSource::class, null, null)
        )
    }
}

class PreferencesHolderFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        // Preferences is resolved before the cache, but the constructor takes the cache first.
        // Keep the argument order as written if these lines are reordered, since swapping them
        // would hand each value to the other parameter.
        val preferences: Preferences = scope.a(Preferences::class, null, null)
        val cache: LocalizationCache = scope.a(LocalizationCache::class, null, null)
        return PreferencesHolder(cache, preferences)
    }
}

class SyncFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsSync(
            scope.a(Preferences::class, null, null),
            scope.a(NewSettingsRepository::class, null, null),
            scope.a(Translator::class, null, null)
        )
    }
}

/**
 * Takes a LoaderSource in place of a settings data source, still after the dispatcher provider.
 */
class LoaderFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsLoader(
            scope.a(DispatcherProvider::class, null, null),
            scope.a(LoaderSource::class, null, null)
        )
    }
}

/**
 * Resolving this factory also resolves MainSettingsService, and through it the seven types
 * MainServiceFactory reads. A failure in any of them surfaces here.
 */
class NotificationFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return NotificationsBanner.Factory(
            scope.a(Translator::class, null, null),
            scope.a(BannerConfig::class, null, null),
            scope.a(Preferences::class, null, null),
            scope.a(EventTracker::class, null, null),
            scope.a(NotificationSystemService::class, null, null),
            scope.a(MainSettingsService::class, null, null)
        )
    }
}

/**
 * SettingsContract is resolved here, so building this factory also resolves the six types
 * ContractFactory reads.
 */
class PresenterFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return SettingsPresenter.Factory(
            scope.a(Preferences::class, null, null),
            scope.a(Translator::class, null, null),
            scope.a(SettingsContract::class, null, null),
            scope.a(SettingsSession::class, null, null),
            scope.a(ProfileSource::class, null, null),
            scope.a(DispatcherProvider::class, null, null)
        )
    }
}

/**
 * Like NotificationFactory, this depends on MainSettingsService and NotificationSystemService, so
 * it pulls in the same chain of lookups.
 */
class CoordinatorFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return NotificationsCoordinator.Factory(
            scope.a(Translator::class, null, null),
            scope.a(Preferences::class, null, null),
            scope.a(MainSettingsService::class, null, null),
            scope.a(NotificationSystemService::class, null, null),
            scope.a(SystemSettings::class, null, null),
            scope.a(ChannelProvider::class, null, null)
        )
    }
}

/**
 * Only the Translator is needed. DefaultFactory and AdapterFactory both resolve this provider, so
 * a failure here also breaks them.
 */
class WrapperProviderFactory(arity: Int) : Lambda<Any>(arity), uf.p_2<dJ.b_2, aJ.a_2, Any> {
    override fun invoke(scope: dJ.b_2, parameters: aJ.a_2): Any {
        return InfoWrapper.Provider(
            scope.a(Translator::class, null, null)
        )
    }
}
