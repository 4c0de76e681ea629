/*
 * Wires the web screen's dependency graph for Koin. One module is built from a shared declaration
 * lambda, and a set of factory objects each build one type by resolving its constructor arguments
 * from the Scope. Resolving WebViewModel pulls in a tree of these factories: ProfileUseCases leads
 * to SessionInteractor and ConsentGate, which reach the customer-info cache and fetcher and the
 * cookie settings storage and repository. The factories hold no state and never read their
 * ParametersHolder, so every input comes from the scope. Each requested type must already be
 * resolvable there, or Koin fails the construction.
 */
package app.di33

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import app.consent.ConsentGate
import app.consent.ProfileUseCases
import app.consent.SessionInteractor
import cookies.CookieSettingsRepository
import cookies.CookieSettingsStorage
import cookies.CookieValueProvider
import cookies.UserFacade
import cookies.UserStore
import cookies.WebCookieInjector
import app.customerinfo.CustomerInfoCache
import app.customerinfo.CustomerInfoFetcher
import app.customerinfo.StoreWrapper
import app.di.modules.DiModuleLambda
import app.feature.contract.AddressFeatureContract
import app.share.FileStore
import app.lifecycle3.ErrorReporter
import app.network4.TelcoApiService
import app.device3.TokenProvider
import app.analytics3.AnalyticsTracker
import app.device2.DeviceInfoProvider
import download.ClientHolder
import download.DomainFilter
import download.StubMapper
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import localization.LocaleProvider
import localization.Translator
import my.beeline.hub.navigation.Router
import my.beeline.hub.data.preferences.CookiePreferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.ui.web.WebArgs
import my.beeline.hub.ui.web.WebViewModel

object AppModules {
    // The definitions below are registered on the module by the shared declaration lambda.
    val appModule: Module = run {
        val moduleDeclaration = DiModuleLambda(7)
        val module = Module(false)
        // The declarations are added only by this call, so the module is returned after it.
        // Because this is a property of an object, appModule is computed once, when AppModules is
        // first initialized.
        moduleDeclaration.invoke(module)
        module
    }

    class WebViewModelFactory : Function2<Scope, ParametersHolder, WebViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): WebViewModel {
            // All ten dependencies come from the scope, including WebArgs. The screen arguments
            // must therefore be available as a scope binding, because params is not read here.
            return WebViewModel(
                scope.get(ProfileUseCases::class),
                scope.get(Router::class),
                scope.get(AuthRepository::class),
                scope.get(AnalyticsTracker::class),
                scope.get(DomainFilter::class),
                scope.get(Gson::class),
                scope.get(ErrorReporter::class),
                scope.get(AddressFeatureContract::class),
                scope.get(Preferences::class),
                scope.get(WebArgs::class)
            )
        }
    }

    class CompositeDataFactory : Function2<Scope, ParametersHolder, ProfileUseCases> {
        override fun invoke(scope: Scope, params: ParametersHolder): ProfileUseCases {
            // Resolving ProfileUseCases builds two subtrees, the session side and the consent
            // side. Both end up requiring Preferences: SessionInteractor asks for it directly, and
            // ConsentGate reaches it through CookieSettingsRepository.
            return ProfileUseCases(
                scope.get(SessionInteractor::class),
                scope.get(ConsentGate::class)
            )
        }
    }

    class PairedServiceFactory : Function2<Scope, ParametersHolder, CustomerInfoFetcher> {
        override fun invoke(scope: Scope, params: ParametersHolder): CustomerInfoFetcher {
            // The fetcher takes the cache as well as the API service. SessionInteractor and
            // LocalDataSourceFactory also ask for CustomerInfoCache, and whether they all get one
            // instance depends on how that type is registered.
            return CustomerInfoFetcher(
                scope.get(TelcoApiService::class),
                scope.get(CustomerInfoCache::class)
            )
        }
    }

    class HttpGatewayFactory : Function2<Scope, ParametersHolder, DomainFilter> {
        override fun invoke(scope: Scope, params: ParametersHolder): DomainFilter {
            // AnalyticsTracker is the filter's only dependency. WebViewModel also takes the
            // tracker directly, alongside this filter.
            return DomainFilter(scope.get(AnalyticsTracker::class))
        }
    }

    class ConfigFacadeFactory : Function2<Scope, ParametersHolder, ClientHolder> {
        override fun invoke(scope: Scope, params: ParametersHolder): ClientHolder {
            return ClientHolder(scope.get(Translator::class))
        }
    }

    class FeatureServiceFactory : Function2<Scope, ParametersHolder, StubMapper> {
        override fun invoke(scope: Scope, params: ParametersHolder): StubMapper {
            // StubMapper has no constructor arguments, so this factory never touches the scope.
            return StubMapper()
        }
    }

    class StoreWrapperFactory : Function2<Scope, ParametersHolder, StoreWrapper> {
        override fun invoke(scope: Scope, params: ParametersHolder): StoreWrapper {
            // Resolving CustomerInfoFetcher here also brings in TelcoApiService and
            // CustomerInfoCache, and through the cache, Application and Gson.
            return StoreWrapper(scope.get(CustomerInfoFetcher::class))
        }
    }

    /**
     * WebCookieInjector needs CookieValueProvider, which reads six sources. Resolving the injector
     * therefore also requires CookiePreferences, LocaleProvider, PackageInfoService, TokenProvider and
     * DeviceModel to be available.
     */
    class AuthManagerFactory : Function2<Scope, ParametersHolder, WebCookieInjector> {
        /**
         * Besides the provider chain, the injector needs CookieSettingsStorage, which is built
         * from Application and Gson by UserStoreFactory.
         */
        override fun invoke(scope: Scope, params: ParametersHolder): WebCookieInjector {
            return WebCookieInjector(
                scope.get(CookieSettingsStorage::class),
                scope.get(CookieValueProvider::class),
                scope.get(AnalyticsTracker::class)
            )
        }
    }

    class SessionManagerFactory : Function2<Scope, ParametersHolder, CookieValueProvider> {
        override fun invoke(scope: Scope, params: ParametersHolder): CookieValueProvider {
            // Of these six sources, only CustomerInfoCache is built in this file. The other five
            // must be supplied by other modules sharing the scope.
            return CookieValueProvider(
                scope.get(CookiePreferences::class),
                scope.get(LocaleProvider::class),
                scope.get(CustomerInfoCache::class),
                scope.get(PackageInfoService::class),
                scope.get(TokenProvider::class),
                scope.get(DeviceInfoProvider::class)
            )
        }
    }

    class LocalDataSourceFactory : Function2<Scope, ParametersHolder, CustomerInfoCache> {
        override fun invoke(scope: Scope, params: ParametersHolder): CustomerInfoCache {
            // CustomerInfoCache and CookieSettingsStorage are built from the same pair, the
            // Application and a Gson instance.
            return CustomerInfoCache(
                scope.get(Application::class),
                scope.get(Gson::class)
            )
        }
    }

    class RemoteSourceFactory : Function2<Scope, ParametersHolder, SessionInteractor> {
        override fun invoke(scope: Scope, params: ParametersHolder): SessionInteractor {
            // SessionInteractor receives the cache both directly and inside the fetcher. So it
            // reaches CustomerInfoCache along two paths.
            return SessionInteractor(
                scope.get(CustomerInfoCache::class),
                scope.get(CustomerInfoFetcher::class),
                scope.get(Preferences::class)
            )
        }
    }

    class UserFacadeFactory : Function2<Scope, ParametersHolder, UserFacade> {
        override fun invoke(scope: Scope, params: ParametersHolder): UserFacade {
            // Resolving the facade builds the whole repository chain: API service, settings
            // storage, Preferences and TokenProvider.
            return UserFacade(scope.get(CookieSettingsRepository::class))
        }
    }

    class RepositoryFactory : Function2<Scope, ParametersHolder, CookieSettingsRepository> {
        override fun invoke(scope: Scope, params: ParametersHolder): CookieSettingsRepository {
            // The repository pairs the remote API with the local settings storage. UserFacade,
            // ConsentGate and, through ConsentGate, WebViewModel all depend on it.
            return CookieSettingsRepository(
                scope.get(TelcoApiService::class),
                scope.get(CookieSettingsStorage::class),
                scope.get(Preferences::class),
                scope.get(TokenProvider::class)
            )
        }
    }

    class LocalStoreFactory : Function2<Scope, ParametersHolder, UserStore> {
        override fun invoke(scope: Scope, params: ParametersHolder): UserStore {
            // UserStore wraps only CookieSettingsStorage and pulls in nothing from the API side.
            return UserStore(scope.get(CookieSettingsStorage::class))
        }
    }

    class UserStoreFactory : Function2<Scope, ParametersHolder, CookieSettingsStorage> {
        override fun invoke(scope: Scope, params: ParametersHolder): CookieSettingsStorage {
            return CookieSettingsStorage(
                scope.get(Application::class),
                scope.get(Gson::class)
            )
        }
    }

    class ProfileFactory : Function2<Scope, ParametersHolder, ConsentGate> {
        override fun invoke(scope: Scope, params: ParametersHolder): ConsentGate {
            // ConsentGate asks for CookieSettingsStorage directly and again through
            // CookieSettingsRepository. So the storage is resolved twice while building it.
            return ConsentGate(
                scope.get(CookieSettingsStorage::class),
                scope.get(CookieSettingsRepository::class)
            )
        }
    }

    class FileStoreFactory : Function2<Scope, ParametersHolder, FileStore> {
        override fun invoke(scope: Scope, params: ParametersHolder): FileStore {
            // Unlike the two Application-based stores, this one asks for Context. A binding for
            // Context itself must therefore exist in the scope.
            return FileStore(
                scope.get(Context::class),
                scope.get(Gson::class),
                scope.get(Router::class)
            )
        }
    }
}
