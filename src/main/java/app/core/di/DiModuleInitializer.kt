/*
 * Builds Koin module content and small option lambdas from one class: the constructor's `type`
 * selects which body invoke runs. Types 3, 5, 10 and 11 take a Module and add BeanDefinitions in
 * the root scope, each wrapped in a SingleInstanceFactory or FactoryInstanceFactory and indexed by
 * its primary type. The other types append one secondary bound type to a BeanDefinition, pop the
 * back stack to the recommendations route, reformat an IdData, or do nothing. In types 10 and 11
 * an option object runs on a definition after it is indexed, then the definition is re-indexed and
 * its bound types are mapped, so indexing must come first and mapping last. The file-level
 * suppression lets this code reach Koin members that are not visible outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core.di

import org.koin.core.qualifier.named
import org.koin.core.definition.indexKey
import app.callbacks2.UtilityHelpers
import org.koin.core.annotation.KoinInternalApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import adapterbindings.AdapterBindings
import android.content.SharedPreferences
import androidx.navigation.NavOptionsBuilder
import app.auth.api.AuthMarker
import app.transport2.DorteDorViewModel
import callbacks.CallbackLambdas
import chat.di.ChatDataSourceFactory
import citypicker.CityPicker
import transport.confirm.TransportConfirmViewModel
import app.feature.geolocation.ContactsFetcher
import app.feature.geolocation.ServiceWorkerClientAdapter
import database.DatabaseProviders
import featurecontract.FeatureContract
import featurehandler.FeatureHandler
import app.geolocation.LocationApi
import app.geolocation.LocationRepository
import app.geolocation2.GeolocationPrefs
import locationlist.GeolocationDefinitions
import locationlist.LocationParser
import locationlist.LocationRecyclerAdapter
import app.di30.MainUiProvider
import my.beeline.hub.data.preferences.messenger.MessengerPreferences
import notification.di.RootComponentFactory
import app.di45.RootScreenFactory
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.IdData
import network.NetworkProviders
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import parserbindings.ParserBindings
import payment.TransportPayViewModel as PaymentJalvoLorViewModel
import prefsbindings.PrefsBindings
import providers.SingletonProviders
import rootservices.RootDefinitions
import app.di45.ServiceDependencies
import app.transport.route.TransportRouteViewModel
import selfservice.welrenor.AuthInterceptor
import selfservice.welrenor.ProcessStatusApi
import selfservice.welrenor.RefreshTokenApi
import selfservicedi.InteractorProviders
import selfservicedi.ProcessStatusProviders
import app.selfservice.interactor.SelfServiceInteractor
import selfservicerepo.SelfServiceInteractorFactory
import shared.ApiProviders
import shared.ClientProviders
import shared.InterceptorProviders
import shared.RepositoryBindings
import shared.RepositoryProviders
import shared.RootBindings
import app.transport.tickets.TransportTicketsViewModel
import app.transport.TransportViewModel
import transportdi.TransportDefinitions
import jalvolor.TransportPayViewModel

/**
 * Each instance stands for one lambda shape. The caller must pass the argument type its branch
 * casts to, because every branch casts p1 unchecked and a mismatch throws ClassCastException
 * before anything is changed.
 */
@OptIn(KoinInternalApi::class)
class DiModuleInitializer(val type: Int) : Function1<Any, Any> {
    /**
     * Returns Unit from every branch except type 6, which returns the IdData it was given. Any
     * type outside 0 to 11, negative values included, falls through to the else branch.
     */
    override fun invoke(p1: Any): Any {
        when (type) {
            // Runs as a navOptions block. Inclusive is not set, so popping up to the
            // recommendations route leaves that destination itself on the back stack.
            0 -> {
                p1 as NavOptionsBuilder
                p1.popUpTo("recommendations")
                return Unit
            }

            // Koin option lambda that adds FeatureContract to the definition's bound types. `+`
            // builds a new list, so a type that is already present is listed twice rather than
            // ignored.
            1 -> {
                p1 as BeanDefinition<*>
                p1.secondaryTypes = p1.secondaryTypes + FeatureContract::class
                return Unit
            }

            // Same pattern as type 1, binding FeatureHandler.
            2 -> {
                p1 as BeanDefinition<*>
                p1.secondaryTypes = p1.secondaryTypes + FeatureHandler::class
                return Unit
            }

            // Registers the self-service stack as singletons in a fixed chain: DataBase, AuthDao,
            // OkHttpClient, AuthInterceptor, Retrofit, RefreshTokenApi and
            // SelfServiceInteractorFactory. Each subscribeAndFetch call receives a finished
            // definition, the module and a name, and its result becomes the qualifier of the next
            // definition. Reordering the steps therefore changes which qualifier each bean is
            // registered under.
            3 -> {
                val module = p1 as Module
                // Only the first definition in the chain gets its qualifier directly from named();
                // every later one takes its qualifier from the previous subscribeAndFetch result.
                val selfServiceDBQualifier = named("selfServiceDBV2")
                val dataBaseDefinition = DatabaseProviders(0.toByte(), 3)
                // Every definition in this file is placed under this root scope qualifier, not
                // under a custom scope.
                val rootScope = named("_root_")
                val singleton = Kind.Singleton
                // The DataBase definition goes to subscribeAndFetch instead of being indexed in
                // this branch. Its return value names the AuthDao definition below.
                val authDaoQualifier = UtilityHelpers.subscribeAndFetch(
                    BeanDefinition(rootScope, DataBase::class, selfServiceDBQualifier, dataBaseDefinition, singleton),
                    module,
                    "selfServiceAuthDaoV2"
                )
                val authDaoDefinition = SingletonProviders(1)
                val httpClientQualifier = UtilityHelpers.subscribeAndFetch(
                    BeanDefinition(rootScope, AuthDao::class, authDaoQualifier, authDaoDefinition, singleton),
                    module,
                    "startSelfServiceHTTPClient"
                )
                val httpClientDefinition = ClientProviders(0.toByte(), 3)
                val interceptorQualifier = UtilityHelpers.subscribeAndFetch(
                    BeanDefinition(rootScope, OkHttpClient::class, httpClientQualifier, httpClientDefinition, singleton),
                    module,
                    "startSelfServiceRefreshTokenInterceptor"
                )
                val interceptorDefinition = InterceptorProviders(2)
                val retrofitQualifier = UtilityHelpers.subscribeAndFetch(
                    BeanDefinition(rootScope, AuthInterceptor::class, interceptorQualifier, interceptorDefinition, singleton),
                    module,
                    "startSelfServiceRetrofit"
                )
                val retrofitDefinition = NetworkProviders(4)
                val refreshApiQualifier = UtilityHelpers.subscribeAndFetch(
                    BeanDefinition(rootScope, Retrofit::class, retrofitQualifier, retrofitDefinition, singleton),
                    module,
                    "startSelfServiceRefreshApi"
                )
                val refreshApiDefinition = ApiProviders(0.toByte(), 5)
                val repoQualifier = UtilityHelpers.subscribeAndFetch(
                    BeanDefinition(rootScope, RefreshTokenApi::class, refreshApiQualifier, refreshApiDefinition, singleton),
                    module,
                    "startSelfServiceRepo"
                )
                val repoDefinition = RepositoryProviders(4)
                // The chain ends here. The repository factory definition carries the last
                // subscribeAndFetch result as its qualifier and is indexed directly.
                val repoBean = BeanDefinition(rootScope, SelfServiceInteractorFactory::class, repoQualifier, repoDefinition, singleton)
                module.indexPrimaryType(SingleInstanceFactory(repoBean))
                val processStatusDefinition = ProcessStatusProviders(4)
                // ProcessStatusApi and SelfServiceInteractor have a null qualifier, so they are
                // resolved by type alone.
                val processStatusBean = BeanDefinition(rootScope, ProcessStatusApi::class, null, processStatusDefinition, singleton)
                module.indexPrimaryType(SingleInstanceFactory(processStatusBean))
                val interactorDefinition = InteractorProviders(4)
                val interactorBean = BeanDefinition(rootScope, SelfServiceInteractor::class, null, interactorDefinition, singleton)
                module.indexPrimaryType(SingleInstanceFactory(interactorBean))
                return Unit
            }

            // Same pattern as type 1, binding MainUiProvider.
            4 -> {
                p1 as BeanDefinition<*>
                p1.secondaryTypes = p1.secondaryTypes + MainUiProvider::class
                return Unit
            }

            // Registers seven transport view models with Kind.Factory, so each request to the
            // scope builds a new instance instead of reusing one. All seven have a null qualifier
            // and are found by their class alone.
            5 -> {
                val module = p1 as Module
                val transportDefinition = TransportDefinitions.TransportViewModelDefinition(2)
                val rootScope = named("_root_")
                val factoryKind = Kind.Factory
                val transportBean = BeanDefinition(rootScope, TransportViewModel::class, null, transportDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(transportBean))
                val jalvoLorDefinition = TransportDefinitions.JalvoLorViewModelDefinition(2)
                val jalvoLorBean = BeanDefinition(rootScope, TransportPayViewModel::class, null, jalvoLorDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(jalvoLorBean))
                val ticketsDefinition = TransportDefinitions.TransportTicketsViewModelDefinition(2)
                val ticketsBean = BeanDefinition(rootScope, TransportTicketsViewModel::class, null, ticketsDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(ticketsBean))
                val confirmDefinition = TransportDefinitions.TransportConfirmViewModelDefinition(2)
                val confirmBean = BeanDefinition(rootScope, TransportConfirmViewModel::class, null, confirmDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(confirmBean))
                val paymentDefinition = TransportDefinitions.PaymentViewModelDefinition(2)
                // Payment's TransportPayViewModel is imported under an alias to keep it apart from
                // jalvolor.TransportPayViewModel, which is registered above.
                val paymentBean = BeanDefinition(rootScope, PaymentJalvoLorViewModel::class, null, paymentDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(paymentBean))
                val dorteDorDefinition = TransportDefinitions.DorteDorViewModelDefinition(2)
                val dorteDorBean = BeanDefinition(rootScope, DorteDorViewModel::class, null, dorteDorDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(dorteDorBean))
                val routeDefinition = TransportDefinitions.TransportRouteViewModelDefinition(2)
                // The route view model is indexed through a FactoryInstanceFactory rather than
                // indexPrimaryType directly.
                FactoryInstanceFactory(
                    BeanDefinition(rootScope, TransportRouteViewModel::class, null, routeDefinition, factoryKind)
                ).also { module.indexPrimaryType(it) }
                return Unit
            }

            // Normalises an IdData in place and returns the same object. The expiration and issue
            // dates are rebuilt from their current values, so running this twice formats strings
            // that are already formatted. birthDate comes from birthdateFormatted() rather than
            // from its own field.
            6 -> {
                p1 as IdData
                p1.expirationDate = p1.formatExpirationDateTelco(p1.expirationDate)
                p1.issueDate = p1.formatDate(p1.issueDate)
                p1.birthDate = p1.birthdateFormatted()
                return p1
            }

            // Same pattern as type 1, binding MessengerPreferences.
            7 -> {
                p1 as BeanDefinition<*>
                p1.secondaryTypes = p1.secondaryTypes + MessengerPreferences::class
                return Unit
            }

            // Accepts an Int and ignores it. The cast still throws for any other argument type.
            8 -> {
                p1 as Int
                return Unit
            }

            // Same pattern as type 1, binding ChatDataSourceFactory.
            9 -> {
                p1 as BeanDefinition<*>
                p1.secondaryTypes = p1.secondaryTypes + ChatDataSourceFactory::class
                return Unit
            }

            // Registers geolocation dependencies: LocationApi, SharedPreferences and
            // GeolocationPrefs as singletons, the rest as factories. Four of them (prefs, adapter,
            // parser and repository) pass through an option object after they are first indexed.
            10 -> {
                val module = p1 as Module
                val locationApiDefinition = SingletonProviders(9)
                val rootScope = named("_root_")
                val singleton = Kind.Singleton
                val locationApiBean = BeanDefinition(rootScope, LocationApi::class, null, locationApiDefinition, singleton)
                module.indexPrimaryType(SingleInstanceFactory(locationApiBean))
                val sharedPrefsDefinition = ClientProviders(0.toByte(), 12)
                val sharedPrefsBean = BeanDefinition(rootScope, SharedPreferences::class, null, sharedPrefsDefinition, singleton)
                module.indexPrimaryType(SingleInstanceFactory(sharedPrefsBean))

                // Options may change the qualifier or add bound types, so the definition is indexed again
                val prefsOptions = PrefsBindings(14)
                val prefsDefinition = GeolocationDefinitions.GeolocationPrefsDefinition(2)
                val prefsFactory = SingleInstanceFactory(
                    BeanDefinition(rootScope, GeolocationPrefs::class, null, prefsDefinition, singleton)
                ).also { module.indexPrimaryType(it) }
                // The options act on the same BeanDefinition the factory holds, so whatever
                // PrefsBindings changes shows up on the registered factory.
                val prefsBean = prefsFactory.beanDefinition
                // The qualifier is saved before the options run so that a change can be detected.
                // Example: if the options set a qualifier, the factory ends up indexed under both
                // the null-qualifier key from above and the new key, because nothing removes the
                // first entry.
                val prefsQualifier = prefsBean.qualifier
                prefsOptions.invoke(prefsBean)
                if (prefsBean.qualifier != prefsQualifier) {
                    module.indexPrimaryType(prefsFactory)
                }
                // Fetched once and reused by the adapter, parser and repository blocks below.
                val mappings = module.mappings
                // Each bound type gets its own key, built from the type, the final qualifier and
                // the scope, and every such key points at the same factory. A lookup by any bound
                // type therefore reaches the GeolocationPrefs singleton. The isNotEmpty check only
                // skips an empty loop.
                if (prefsBean.secondaryTypes.isNotEmpty()) {
                    for (boundType in prefsBean.secondaryTypes) {
                        mappings[indexKey(boundType, prefsBean.qualifier, prefsBean.scopeQualifier)] = prefsFactory
                    }
                }

                // The city picker view model has no option object, so it is indexed once, under
                // its class only.
                val cityPickerDefinition = GeolocationDefinitions.CityPickerViewModelDefinition(2)
                val factoryKind = Kind.Factory
                val cityPickerBean = BeanDefinition(rootScope, CityPicker.CityPickerViewModel::class, null, cityPickerDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(cityPickerBean))

                // Follows the same index, options, re-index and bind sequence as GeolocationPrefs,
                // but on a factory definition, so every bound-type lookup builds a new adapter.
                val adapterOptions = AdapterBindings(8)
                val adapterDefinition = GeolocationDefinitions.LocationRecyclerAdapterDefinition(2)
                val adapterFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, LocationRecyclerAdapter::class, null, adapterDefinition, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val adapterBean = adapterFactory.beanDefinition
                val adapterQualifier = adapterBean.qualifier
                adapterOptions.invoke(adapterBean)
                if (adapterBean.qualifier != adapterQualifier) {
                    module.indexPrimaryType(adapterFactory)
                }
                if (adapterBean.secondaryTypes.isNotEmpty()) {
                    for (boundType in adapterBean.secondaryTypes) {
                        mappings[indexKey(boundType, adapterBean.qualifier, adapterBean.scopeQualifier)] = adapterFactory
                    }
                }

                // Same sequence as the adapter block, with ParserBindings applied to
                // LocationParser.
                val parserOptions = ParserBindings(14)
                val parserDefinition = GeolocationDefinitions.LocationParserDefinition(2)
                val parserFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, LocationParser::class, null, parserDefinition, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val parserBean = parserFactory.beanDefinition
                val parserQualifier = parserBean.qualifier
                parserOptions.invoke(parserBean)
                if (parserBean.qualifier != parserQualifier) {
                    module.indexPrimaryType(parserFactory)
                }
                if (parserBean.secondaryTypes.isNotEmpty()) {
                    for (boundType in parserBean.secondaryTypes) {
                        mappings[indexKey(boundType, parserBean.qualifier, parserBean.scopeQualifier)] = parserFactory
                    }
                }

                // Same sequence again, with RepositoryBindings applied to LocationRepository.
                val repositoryOptions = RepositoryBindings(23)
                val repositoryDefinition = GeolocationDefinitions.LocationRepositoryDefinition(2)
                val repositoryFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, LocationRepository::class, null, repositoryDefinition, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val repositoryBean = repositoryFactory.beanDefinition
                val repositoryQualifier = repositoryBean.qualifier
                repositoryOptions.invoke(repositoryBean)
                if (repositoryBean.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryFactory)
                }
                if (repositoryBean.secondaryTypes.isNotEmpty()) {
                    for (boundType in repositoryBean.secondaryTypes) {
                        mappings[indexKey(boundType, repositoryBean.qualifier, repositoryBean.scopeQualifier)] = repositoryFactory
                    }
                }

                // The last two geolocation factories take no options and are indexed once each.
                val contactsFetcherDefinition = GeolocationDefinitions.ContactsFetcherDefinition(2)
                val contactsFetcherBean = BeanDefinition(rootScope, ContactsFetcher::class, null, contactsFetcherDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(contactsFetcherBean))
                val serviceWorkerDefinition = GeolocationDefinitions.ServiceWorkerClientAdapterDefinition(2)
                FactoryInstanceFactory(
                    BeanDefinition(rootScope, ServiceWorkerClientAdapter::class, null, serviceWorkerDefinition, factoryKind)
                ).also { module.indexPrimaryType(it) }
                return Unit
            }

            // Registers the root-level factories. ServiceDependencies is indexed directly, then
            // RootScreenFactory and RootComponentFactory go through the same index, options,
            // re-index and bind sequence used for geolocation.
            11 -> {
                val module = p1 as Module
                val serviceDependenciesDefinition = RootDefinitions.ServiceDependenciesDefinition(2)
                val rootScope = named("_root_")
                val factoryKind = Kind.Factory
                val serviceDependenciesBean = BeanDefinition(rootScope, ServiceDependencies::class, null, serviceDependenciesDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(serviceDependenciesBean))

                val screenOptions = CallbackLambdas(16)
                val screenDefinition = RootDefinitions.RootScreenFactoryDefinition(2)
                val screenFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, RootScreenFactory::class, null, screenDefinition, factoryKind)
                ).also { module.indexPrimaryType(it) }
                // CallbackLambdas changes the definition that the factory holds. The saved
                // qualifier decides whether a second index under a new qualifier is needed.
                val screenBean = screenFactory.beanDefinition
                val screenQualifier = screenBean.qualifier
                screenOptions.invoke(screenBean)
                if (screenBean.qualifier != screenQualifier) {
                    module.indexPrimaryType(screenFactory)
                }
                // One map reference serves both bound-type loops in this branch.
                val mappings = module.mappings
                if (screenBean.secondaryTypes.isNotEmpty()) {
                    for (boundType in screenBean.secondaryTypes) {
                        mappings[indexKey(boundType, screenBean.qualifier, screenBean.scopeQualifier)] = screenFactory
                    }
                }

                // Same sequence as the screen factory block, with RootBindings as the option
                // object for RootComponentFactory.
                val componentOptions = RootBindings(13)
                val componentDefinition = RootDefinitions.RootComponentFactoryDefinition(2)
                val componentFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, RootComponentFactory::class, null, componentDefinition, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val componentBean = componentFactory.beanDefinition
                val componentQualifier = componentBean.qualifier
                componentOptions.invoke(componentBean)
                if (componentBean.qualifier != componentQualifier) {
                    module.indexPrimaryType(componentFactory)
                }
                if (componentBean.secondaryTypes.isNotEmpty()) {
                    for (boundType in componentBean.secondaryTypes) {
                        mappings[indexKey(boundType, componentBean.qualifier, componentBean.scopeQualifier)] = componentFactory
                    }
                }
                return Unit
            }

            else -> {
                // Catch-all case that binds AuthMarker, in the same way as type 1.
                p1 as BeanDefinition<*>
                p1.secondaryTypes = p1.secondaryTypes + AuthMarker::class
                return Unit
            }
        }
    }
}
