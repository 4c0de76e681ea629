/*
 * Builds the settings and notifications object graph for Koin. It holds two top-level module
 * fields and a set of factory classes. Each factory is a two-argument function from a Scope and a
 * ParametersHolder to a new instance, which is the shape Koin uses for a definition body. Every
 * factory gets its constructor arguments from the scope by class alone, with no qualifier and no
 * parameters, and none of them reads the ParametersHolder it receives. The lookups chain:
 * SettingsFeature needs NotificationsBanner.Factory, which needs MainSettingsService, which needs
 * the stores, handler, loader and session. If no definition exists for a requested type, the get
 * call throws when that object is first resolved.
 */
package app.di20

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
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
val appModule: Module = run {
    // Like any top-level val, this run block runs once during static initialization of the file
    // class. Every reader of appModule therefore sees one Module instance.
    val declaration = SettingsDefinitions(2)
    val module = Module()
    // The return value of invoke is discarded, because only its effect on module matters. The run
    // block then yields that same instance.
    declaration.invoke(module)
    module
}

/**
 * The arity passed in goes to Lambda and is reported as the function's arity, while invoke always
 * takes exactly two arguments. Kotlin evaluates the seven lookups left to right, in constructor
 * order, so the first missing definition in this list is the one that throws.
 */
class MainServiceFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // If these types are bound to the factories in this file, each lookup resolves further
        // objects. PreferencesHolder pulls in Preferences and LocalizationCache, and
        // SettingsSession pulls in DispatcherProvider, Translator and SessionDataSource.
        return MainSettingsService(
            scope.get<SettingsStore>(SettingsStore::class, null, null),
            scope.get<PreferencesStore>(PreferencesStore::class, null, null),
            scope.get<SettingsHandler>(SettingsHandler::class, null, null),
            scope.get<SharedSettings>(SharedSettings::class, null, null),
            scope.get<PreferencesHolder>(PreferencesHolder::class, null, null),
            scope.get<SettingsLoader>(SettingsLoader::class, null, null),
            scope.get<SettingsSession>(SettingsSession::class, null, null)
        )
    }
}

class EmptyStateFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The dependencies are still resolved, although the state does not take them.
        val manager: SettingsManager = scope.get<SettingsManager>(SettingsManager::class, null, null)
        val loader: SettingsLoader = scope.get<SettingsLoader>(SettingsLoader::class, null, null)
        val store: SettingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null)
        val preferencesStore: PreferencesStore = scope.get<PreferencesStore>(PreferencesStore::class, null, null)
        val session: SettingsSession = scope.get<SettingsSession>(SettingsSession::class, null, null)
        return EmptyState(0)
    }
}

/**
 * SettingsContract takes five collaborators plus SettingsStore. Each of the five is built from a
 * DispatcherProvider and its own data source. Arguments resolve left to right, so a missing
 * SettingsResolver is reported before any of the later types.
 */
class ContractFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsContract(
            scope.get<SettingsResolver>(SettingsResolver::class, null, null),
            scope.get<SettingsClient>(SettingsClient::class, null, null),
            scope.get<SettingsRepository>(SettingsRepository::class, null, null),
            scope.get<SettingsGateway>(SettingsGateway::class, null, null),
            scope.get<SettingsCache>(SettingsCache::class, null, null),
            scope.get<SettingsStore>(SettingsStore::class, null, null)
        )
    }
}

/**
 * SettingsStore and PreferencesStore take the same two inputs, NewSettingsRepository and
 * Preferences, in the same order. If those are singletons, both stores hold the same repository
 * and preferences objects.
 */
class SettingsStoreFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsStore(
            scope.get<NewSettingsRepository>(NewSettingsRepository::class, null, null),
            scope.get<Preferences>(Preferences::class, null, null)
        )
    }
}

/**
 * Takes nothing from the scope and returns a new PlainObject on each invoke.
 */
class PlainObjectFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return PlainObject()
    }
}

/**
 * SettingsFeature and SettingsComponent need the same three factory types, but in different
 * constructor orders. The banner factory comes first here and last in ComponentFactory.
 * SettingsFeature also takes a k6.b_2 between the banner factory and the router factory.
 */
class FeatureFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsFeature(
            scope.get<NotificationsBanner.Factory>(NotificationsBanner.Factory::class, null, null),
            scope.get<k6.b_2>(k6.b_2::class, null, null),
            scope.get<SettingsRouter.Factory>(SettingsRouter.Factory::class, null, null),
            scope.get<SettingsNavigator.Factory>(SettingsNavigator.Factory::class, null, null)
        )
    }
}

class ComponentFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsComponent(
            scope.get<SettingsRouter.Factory>(SettingsRouter.Factory::class, null, null),
            scope.get<SettingsNavigator.Factory>(SettingsNavigator.Factory::class, null, null),
            scope.get<NotificationsBanner.Factory>(NotificationsBanner.Factory::class, null, null)
        )
    }
}

/**
 * Builds a SettingsPage from a k6.b_2 and a SettingsPresenter.Factory. WrapperFactory below builds
 * SettingsPageWrapper from the presenter factory alone.
 */
class PairFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsPage(
            scope.get<k6.b_2>(k6.b_2::class, null, null),
            scope.get<SettingsPresenter.Factory>(SettingsPresenter.Factory::class, null, null)
        )
    }
}

class WrapperFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsPageWrapper(
            scope.get<SettingsPresenter.Factory>(SettingsPresenter.Factory::class, null, null)
        )
    }
}

/**
 * The third argument is looked up by the raw Function0 class with no qualifier. It receives
 * whatever definition Koin holds for Function0, typed as Function0<*>, so its result type is not
 * checked here.
 */
class RouterFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return NotificationsRouter(
            scope.get<k6.b_2>(k6.b_2::class, null, null),
            scope.get<NotificationsCoordinator.Factory>(NotificationsCoordinator.Factory::class, null, null),
            scope.get<Function0<*>>(Function0::class, null, null)
        )
    }
}

/**
 * NotificationsProvider and NotificationsRouter share the NotificationsCoordinator.Factory
 * dependency. That factory in turn needs MainSettingsService, as CoordinatorFactory shows.
 */
class ProviderFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return NotificationsProvider(
            scope.get<NotificationsCoordinator.Factory>(NotificationsCoordinator.Factory::class, null, null)
        )
    }
}

/**
 * InfoAdapter pairs k6.b_2 with the InfoWrapper.Provider that WrapperProviderFactory builds from a
 * Translator.
 */
class AdapterFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return InfoAdapter(
            scope.get<k6.b_2>(k6.b_2::class, null, null),
            scope.get<InfoWrapper.Provider>(InfoWrapper.Provider::class, null, null)
        )
    }
}

class DefaultFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The provider is still resolved, although the result does not take it.
        val provider: InfoWrapper.Provider = scope.get<InfoWrapper.Provider>(InfoWrapper.Provider::class, null, null)
        return DefaultInfo()
    }
}

/**
 * Like PlainObjectFactory, ignores the scope and returns a fresh EmptyObject on each call.
 */
class EmptyObjectFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return EmptyObject()
    }
}

class PreferencesStoreFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return PreferencesStore(
            scope.get<NewSettingsRepository>(NewSettingsRepository::class, null, null),
            scope.get<Preferences>(Preferences::class, null, null)
        )
    }
}

/**
 * SettingsSession takes a Translator as its middle argument. The other seven data-source-backed
 * types here take only the DispatcherProvider and one source.
 */
class SessionFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsSession(
            scope.get<DispatcherProvider>(DispatcherProvider::class, null, null),
            scope.get<Translator>(Translator::class, null, null),
            scope.get<SessionDataSource>(SessionDataSource::class, null, null)
        )
    }
}

/**
 * Handler, Gateway, Manager, Resolver, Client, Repository and Cache all follow one pattern. The
 * DispatcherProvider comes first, then a data source type of their own from settingsdata.
 */
class HandlerFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsHandler(
            scope.get<DispatcherProvider>(DispatcherProvider::class, null, null),
            scope.get<HandlerDataSource>(HandlerDataSource::class, null, null)
        )
    }
}

class GatewayFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsGateway(
            scope.get<DispatcherProvider>(DispatcherProvider::class, null, null),
            scope.get<GatewayDataSource>(GatewayDataSource::class, null, null)
        )
    }
}

class ManagerFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsManager(
            scope.get<DispatcherProvider>(DispatcherProvider::class, null, null),
            scope.get<ManagerDataSource>(ManagerDataSource::class, null, null)
        )
    }
}

/**
 * SettingsResolver, SettingsClient, SettingsRepository, SettingsGateway and SettingsCache are, in
 * that order, the first five arguments of SettingsContract in ContractFactory.
 */
class ResolverFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsResolver(
            scope.get<DispatcherProvider>(DispatcherProvider::class, null, null),
            scope.get<ResolverDataSource>(ResolverDataSource::class, null, null)
        )
    }
}

class ClientFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsClient(
            scope.get<DispatcherProvider>(DispatcherProvider::class, null, null),
            scope.get<ClientDataSource>(ClientDataSource::class, null, null)
        )
    }
}

class RepositoryFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsRepository(
            scope.get<DispatcherProvider>(DispatcherProvider::class, null, null),
            scope.get<RepositoryDataSource>(RepositoryDataSource::class, null, null)
        )
    }
}

class CacheFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsCache(
            scope.get<DispatcherProvider>(DispatcherProvider::class, null, null),
            scope.get<CacheDataSource>(CacheDataSource::class, null, null)
        )
    }
}

/**
 * Preferences is resolved before LocalizationCache, but the constructor takes the cache first.
 * Swapping them in the call would not compile, since the types differ. The lookup order only
 * decides which failure surfaces first when both definitions are missing.
 */
class PreferencesHolderFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val preferences: Preferences = scope.get<Preferences>(Preferences::class, null, null)
        val cache: LocalizationCache = scope.get<LocalizationCache>(LocalizationCache::class, null, null)
        return PreferencesHolder(cache, preferences)
    }
}

/**
 * SettingsSync takes the same NewSettingsRepository and Preferences inputs as the two stores, but
 * with Preferences first, and adds a Translator.
 */
class SyncFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsSync(
            scope.get<Preferences>(Preferences::class, null, null),
            scope.get<NewSettingsRepository>(NewSettingsRepository::class, null, null),
            scope.get<Translator>(Translator::class, null, null)
        )
    }
}

/**
 * SettingsLoader takes its source from the loading package rather than settingsdata, after the
 * same DispatcherProvider. MainServiceFactory needs it.
 */
class LoaderFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsLoader(
            scope.get<DispatcherProvider>(DispatcherProvider::class, null, null),
            scope.get<LoaderSource>(LoaderSource::class, null, null)
        )
    }
}

/**
 * Builds the NotificationsBanner.Factory that FeatureFactory and ComponentFactory consume. Because
 * it asks for MainSettingsService, resolving either of those also pulls in everything
 * MainSettingsService needs.
 */
class NotificationFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return NotificationsBanner.Factory(
            scope.get<Translator>(Translator::class, null, null),
            scope.get<BannerConfig>(BannerConfig::class, null, null),
            scope.get<Preferences>(Preferences::class, null, null),
            scope.get<EventTracker>(EventTracker::class, null, null),
            scope.get<NotificationSystemService>(NotificationSystemService::class, null, null),
            scope.get<MainSettingsService>(MainSettingsService::class, null, null)
        )
    }
}

/**
 * SettingsPresenter.Factory combines SettingsContract with SettingsSession, ProfileSource,
 * Preferences, Translator and the DispatcherProvider. Through the contract it also reaches the
 * five data-source-backed collaborators and SettingsStore. SettingsPage and SettingsPageWrapper
 * both resolve it.
 */
class PresenterFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsPresenter.Factory(
            scope.get<Preferences>(Preferences::class, null, null),
            scope.get<Translator>(Translator::class, null, null),
            scope.get<SettingsContract>(SettingsContract::class, null, null),
            scope.get<SettingsSession>(SettingsSession::class, null, null),
            scope.get<ProfileSource>(ProfileSource::class, null, null),
            scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        )
    }
}

/**
 * Shares Translator, Preferences, MainSettingsService and NotificationSystemService with the
 * banner factory, in a different argument order, and adds SystemSettings and ChannelProvider.
 * NotificationsRouter and NotificationsProvider both build on the factory it returns.
 */
class CoordinatorFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return NotificationsCoordinator.Factory(
            scope.get<Translator>(Translator::class, null, null),
            scope.get<Preferences>(Preferences::class, null, null),
            scope.get<MainSettingsService>(MainSettingsService::class, null, null),
            scope.get<NotificationSystemService>(NotificationSystemService::class, null, null),
            scope.get<SystemSettings>(SystemSettings::class, null, null),
            scope.get<ChannelProvider>(ChannelProvider::class, null, null)
        )
    }
}

/**
 * InfoWrapper.Provider needs only a Translator, so it is the lightest lookup in the info chain
 * used by AdapterFactory.
 */
class WrapperProviderFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return InfoWrapper.Provider(
            scope.get<Translator>(Translator::class, null, null)
        )
    }
}
