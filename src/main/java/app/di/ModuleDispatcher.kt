/*
 * Acts as one function object whose behaviour is chosen by the integer given at construction.
 * Depending on that integer, it reads a field, tests a value, configures a WebView, stores a
 * permission request, appends a bound type to a Koin BeanDefinition, or fills a Koin Module or
 * scope with definitions. The module bodies build BeanDefinitions whose first argument is the
 * scope qualifier and whose third is the bean qualifier. They wrap each one in a Single, Factory
 * or Scoped instance factory and index it in the module's mappings. No instance is built here;
 * objects are created later, when Koin asks a stored factory.
 */
package app.di

import org.koin.core.qualifier.named
import app.callbacks2.UtilityHelpers
import android.webkit.PermissionRequest
import android.webkit.WebView
import app.access.BlockRepository
import app.analytics5.AnalyticsApi
import app.analytics.di.AnalyticsModuleDefinitions
import app.analytics.event.EventDao
import app.analytics4.ApplicationHolder
import sync.upload.PendingUploader
import app.appconfig.ConfigDefinition
import app.appdefinitions.AnalyticsDefinition
import app.appdefinitions.AnalyticsDefinitionFactory
import app.appdefinitions.AnalyticsLifecycleDefinition
import app.bindings.ChatCardSourceDefinition
import app.di4.DefinitionLambdas
import app.di4.KoinModuleSetup
import app.di4.ModuleInitializer
import app.bindings.ModuleOptions
import my.beeline.hub.data.repository.velviVia.BalanceRepository
import app.simply.card.CardRepository
import app.cards.CardSource
import app.cards.ImsOrderRepository
import app.clients.ClientDefinitions
import app.clients.ClientFactories
import my.beeline.android.syritro.features.diagnostic.ui.SyriTroProcessViewModel
import app.di10.ModuleConfigurator
import app.di18.DefinitionFactory
import app.events.flow.UnitEventSource
import app.holder.DependencyHolder
import app.http.ApiClient
import app.alnevia.AnalyticsApiDefinition
import app.alnevia.EventDatabaseDefinition
import app.alnevia.PricePlanCatalogDefinition
import app.lifecycle.LifecycleCallbacks
import app.lifecycle.LifecycleDefinition
import app.lifecycle.handler.LifecycleHandler
import localization2.LocalizationCache
import app.mbe.presets.ViewModelFactories
import app.mobileid.di.AppUrlProvider
import app.mobileid.di.AuthUrlBuilder
import app.mobileid.di.DefinitionLambda
import app.mobileid.di.MobileIdModuleDefinitions
import app.mobileid.usecase.MobileIdServiceHolder
import app.mobileid.usecase.MobileIdInteractor
import app.mobileid.usecase.MobileIdLoginInteractor
import app.mobileid.usecase.MobileIdModule
import app.mobileid.usecase.MobileIdNetworkDeps
import app.mobileid.usecase.MobileIdUseCase
import transport.RequestSender
import app.di27.CardsDefinition
import app.di27.CorePaymentDefinition
import app.preferences.PreferencesHelper
import app.profile.ProfileStore
import app.purchase.PurchaseDefinition
import app.reporter.MetricsReporter
import app.reporter.ReporterProvider
import status2.ResultState
import app.shop.model.TariffCardModelUpdated
import app.showcase.data.ShowcaseDataSource
import app.showcase.data.ShowcaseMapper
import app.showcase.data.ShowcasePreferences
import app.showcase.data.ShowcaseStore
import app.showcase.data.ShowcaseUseCase
import app.showcase.di.ShowcaseDefinitions
import app.showcase.settings.ShowcaseSettings
import app.sim.SimRepository
import app.simregistration.data.RegistrationDefinition
import app.simregistration.di.SimRegistrationDefinitions
import app.simregistration.domain.SimRegistrationProvider
import app.status.UserStatus
import app.superpower.ui.AccountDefinition
import app.ui.lambda.ShowcaseLambda
import webview2.PendingRequests
import app.wrap.DelegateHolder
import feature.mobileid.impl.MobileIdNotificationHandler
import feature.mobileid.impl.UriCodeExtractor
import feature.newsfeed.NewsfeedFeature
import my.beeline.hub.menu.chat.ui.notifications.NotificationsViewModel
import syritro.orders.ui.CardViewModel
import syritro.orders.ui.DateTimeViewModel
import syritro.orders.ui.OrdersViewModel
import syritro.problem.SyriTroProblemViewModel
import syritro.settings.AccountSettingsViewModel
import hub.auth.api.MobileIdTokenApi
import hub.auth.api.UserTypeApi
import my.beeline.hub.analytics.beeline.db.EventDatabase
import my.beeline.hub.feature.mobileid.MobileIdOAuthViewModel
import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver
import my.beeline.hub.data.repository.core.order.OrderRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL

// Koin module bodies, definition options and small callbacks, selected by dispatchId.
@OptIn(KoinInternalApi::class)
public class ModuleDispatcher(
    private val dispatchId: Int,
) : (Any?) -> Any? {
    /**
     * Casts p to the type the chosen branch expects, so a null or mismatched argument makes the
     * cast throw; branch 2 is the only one that accepts anything. Branches that change something
     * return Unit. Any dispatchId outside 0 to 15, negatives included, falls through to the scope
     * branch at the end.
     */
    public override fun invoke(p: Any?): Any? {
    return when (this.dispatchId) {
        // Plain property read; the value goes back to the caller unchanged.
        0 -> (p as TariffCardModelUpdated).tariffSoc
        1 -> {
            val definition = p as BeanDefinition<*>
            // secondaryTypes is a read-only list, and + builds a new list with
            // RequestSender::class appended, so the reassignment is what makes the binding stick.
            // The added type becomes a lookup key only when the caller later maps secondary types
            // into the module, as branch 5 does after running options. Appending a class that is
            // already present leaves a duplicate that maps to the same key again.
            definition.secondaryTypes = definition.secondaryTypes + RequestSender::class
            Unit
        }
        // Null test usable as a predicate: null gives true, and any other value gives false,
        // including Unit or an empty string.
        2 -> p == null
        3 -> {
            val module = p as Module
            // named("_root_") is the qualifier Koin uses for its root scope, so these definitions
            // are registered for the root scope.
            val rootQualifier = named("_root_")
            // Each singleton is indexed under a key built from its primary type, a null qualifier
            // and the root scope qualifier. SingleInstanceFactory builds the object on the first
            // request and returns that same object afterwards. No options run in this branch, so
            // one index call per definition is enough.
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier,
                    ConfigDefinition::class, null, PricePlanCatalogDefinition(1), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier,
                    MetricsReporter::class, null, EventDatabaseDefinition(1), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier,
                    ReporterProvider::class, null, AnalyticsApiDefinition(1), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier,
                    LifecycleDefinition::class, null, AnalyticsDefinition(0), Kind.Singleton)))
            // These two are indexed as singletons straight after their factory is made.
            SingleInstanceFactory(BeanDefinition(rootQualifier, LifecycleCallbacks::class, null,
                    AnalyticsDefinitionFactory(0.toByte(), 0), Kind.Singleton)).also { module.indexPrimaryType(it) }
            // AnalyticsLifecycleDefinition is passed without a constructor call, so that one
            // object serves as the creation lambda.
            SingleInstanceFactory(BeanDefinition(rootQualifier, LifecycleHandler::class, null,
                    AnalyticsLifecycleDefinition, Kind.Singleton)).also { module.indexPrimaryType(it) }
            Unit
        }
        // True only when the first character is the digit zero. For example, "0123" gives true and
        // "10" gives false. An empty string gives false because firstOrNull returns null instead
        // of throwing.
        4 -> (p as String).firstOrNull() == '0'
        5 -> {
            val module = p as Module
            // The options object is created first but applied only after the definition has been
            // indexed once, so the unqualified key exists before options can change anything.
            val serviceOptions = ModuleInitializer(8)
            val rootQualifier = named("_root_")
            val serviceFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, MobileIdServiceHolder::class, null,
                    MobileIdModuleDefinitions.ServiceHolderDefinition(2), Kind.Singleton)).also { module.indexPrimaryType(it) }
            val serviceDefinition = serviceFactory.beanDefinition
            // The qualifier is captured before the options run, so the comparison below can tell
            // whether the options renamed the bean.
            val serviceQualifier = serviceDefinition.qualifier
            // Runs the options on the BeanDefinition object held by the factory itself. Any change
            // to its qualifier or secondaryTypes therefore applies to that factory, which is why
            // the same factory is re-indexed instead of a new one being built.
            serviceOptions.invoke(serviceDefinition)
            // options may change the qualifier or add bound types, both need indexing again
            if (serviceDefinition.qualifier != serviceQualifier) {
                // Adds a key for the new qualifier without removing the one made under the old
                // qualifier, so the factory is reachable under both keys.
                module.indexPrimaryType(serviceFactory)
            }
            val serviceHasTypes = serviceDefinition.secondaryTypes.isNotEmpty()
            // The mappings map is fetched once and reused for every definition in this branch that
            // binds extra types.
            val mappings = module.mappings
            if (serviceHasTypes) {
                // Each bound type gets its own key, built from the definition's current qualifier
                // and scope qualifier, pointing at the same factory object. A singleton resolved
                // through its primary type or any bound type is therefore one instance. Writing
                // into the map replaces any earlier entry with the same key.
                for (type in serviceDefinition.secondaryTypes) {
                    mappings[indexKey(type, serviceDefinition.qualifier, serviceDefinition.scopeQualifier)] =
                            serviceFactory
                }
            }
            // Repeats the five steps for a factory-kind definition: index, capture the qualifier,
            // apply options, re-index on a qualifier change, then map bound types. Kind.Factory
            // builds a new object per request, so sharing the factory across keys shares only the
            // recipe, not an instance.
            val extractorOptions = KoinModuleSetup(10)
            val extractorFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, UriCodeExtractor::class, null,
                    MobileIdModuleDefinitions.UriCodeExtractorDefinition(2), Kind.Factory)).also { module.indexPrimaryType(it) }
            val extractorDefinition = extractorFactory.beanDefinition
            val extractorQualifier = extractorDefinition.qualifier
            extractorOptions.invoke(extractorDefinition)
            if (extractorDefinition.qualifier != extractorQualifier) {
                module.indexPrimaryType(extractorFactory)
            }
            // The emptiness check only skips a loop that would map nothing anyway.
            if (extractorDefinition.secondaryTypes.isNotEmpty()) {
                for (type in extractorDefinition.secondaryTypes) {
                    mappings[indexKey(type, extractorDefinition.qualifier, extractorDefinition.scopeQualifier)] =
                            extractorFactory
                }
            }
            // These five factories take no options, so each is indexed once under its primary type
            // with a null qualifier.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, MobileIdModule::class,
                    null, MobileIdModuleDefinitions.MobileIdModuleDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier,
                    MobileIdLoginInteractor::class, null, MobileIdModuleDefinitions.LoginInteractorDefinition(2),
                    Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, MobileIdInteractor::class,
                    null, MobileIdModuleDefinitions.InteractorDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, MobileIdNetworkDeps::class,
                    null, MobileIdModuleDefinitions.NetworkDepsDefinition(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, MobileIdUseCase::class,
                    null, MobileIdModuleDefinitions.UseCaseDefinition(2), Kind.Factory)))
            // Each option-carrying definition keeps its own qualifier snapshot, so the change
            // check compares a definition only with its own earlier state.
            val urlOptions = DefinitionLambdas(7)
            val urlFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, AppUrlProvider::class, null,
                    MobileIdModuleDefinitions.ApplicationUrlDefinition(2), Kind.Factory)).also { module.indexPrimaryType(it) }
            val urlDefinition = urlFactory.beanDefinition
            val urlQualifier = urlDefinition.qualifier
            urlOptions.invoke(urlDefinition)
            if (urlDefinition.qualifier != urlQualifier) {
                module.indexPrimaryType(urlFactory)
            }
            if (urlDefinition.secondaryTypes.isNotEmpty()) {
                for (type in urlDefinition.secondaryTypes) {
                    mappings[indexKey(type, urlDefinition.qualifier, urlDefinition.scopeQualifier)] = urlFactory
                }
            }
            // Same sequence for AuthUrlBuilder. If these options set a qualifier, the factory is
            // added under the new key as well.
            val authOptions = ModuleOptions(6)
            val authFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, AuthUrlBuilder::class, null,
                    MobileIdModuleDefinitions.AuthUrlBuilderDefinition(2), Kind.Factory)).also { module.indexPrimaryType(it) }
            val authDefinition = authFactory.beanDefinition
            val authQualifier = authDefinition.qualifier
            authOptions.invoke(authDefinition)
            if (authDefinition.qualifier != authQualifier) {
                module.indexPrimaryType(authFactory)
            }
            if (authDefinition.secondaryTypes.isNotEmpty()) {
                for (type in authDefinition.secondaryTypes) {
                    mappings[indexKey(type, authDefinition.qualifier, authDefinition.scopeQualifier)] = authFactory
                }
            }
            // Same sequence for MobileIdNotificationHandler, a factory kind, so each resolution
            // builds a new handler.
            val notificationOptions = ModuleConfigurator(5)
            val notificationFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, MobileIdNotificationHandler::class,
                    null, MobileIdModuleDefinitions.NotificationDefinition(2), Kind.Factory)).also { module.indexPrimaryType(it) }
            val notificationDefinition = notificationFactory.beanDefinition
            val notificationQualifier = notificationDefinition.qualifier
            notificationOptions.invoke(notificationDefinition)
            if (notificationDefinition.qualifier != notificationQualifier) {
                module.indexPrimaryType(notificationFactory)
            }
            if (notificationDefinition.secondaryTypes.isNotEmpty()) {
                for (type in notificationDefinition.secondaryTypes) {
                    mappings[indexKey(type, notificationDefinition.qualifier,
                            notificationDefinition.scopeQualifier)] = notificationFactory
                }
            }
            // The view model is a plain factory, so every request builds a new
            // MobileIdOAuthViewModel.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier,
                    MobileIdOAuthViewModel::class, null, MobileIdModuleDefinitions.MobileIdViewModelDefinition(2),
                    Kind.Factory)))
            // MobileIdTokenApi is an unqualified singleton. It does not clash with the qualified
            // definitions below because their keys differ in primary type or qualifier.
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, MobileIdTokenApi::class,
                    null, DefinitionFactory(0.toByte(), 1), Kind.Singleton)))
            // The qualifier returned by each UtilityHelpers.subscribeAndFetch call is passed into the next
            // definition. The ApiClient definitions therefore depend on this order, and reordering
            // these calls changes which qualifier each definition is registered under.
            val mobileIdQualifier = UtilityHelpers.subscribeAndFetch(BeanDefinition(rootQualifier, UserTypeApi::class, null,
                    DefinitionLambda(0), Kind.Singleton), module, "MobileID")
            // Both ApiClient definitions share a primary type and differ only in the third
            // BeanDefinition argument, the qualifier, so each occupies its own key as long as the
            // two qualifiers differ.
            val userTypeQualifier = UtilityHelpers.subscribeAndFetch(BeanDefinition(rootQualifier, ApiClient::class,
                    mobileIdQualifier, ClientDefinitions(1), Kind.Singleton), module, "UserType")
            // This definition takes the qualifier returned by the previous call and is indexed
            // directly, with no options and no further call after it.
            SingleInstanceFactory(BeanDefinition(rootQualifier, ApiClient::class, userTypeQualifier,
                    ClientFactories(1), Kind.Singleton)).also { module.indexPrimaryType(it) }
            Unit
        }
        6 -> {
            val definition = p as BeanDefinition<*>
            // Same bind pattern as branch 1, appending NewsfeedFeature.NewsfeedDefinition instead.
            definition.secondaryTypes = definition.secondaryTypes + NewsfeedFeature.NewsfeedDefinition::class
            Unit
        }
        7 -> {
            // Changes only this WebView's own settings object.
            val settings = (p as WebView).settings
            // Both flags are off by default in Android WebView. Without this one, pages loaded
            // here cannot run scripts.
            settings.javaScriptEnabled = true
            // Turns on the Web Storage API, so pages can use localStorage and sessionStorage; with
            // it off, those objects are unavailable to the page.
            settings.domStorageEnabled = true
            Unit
        }
        8 -> {
            val definition = p as BeanDefinition<*>
            // Branches 1, 6, 8, 9, 11 and 15 differ only in the class they append, and all of them
            // rely on the caller to map the new type afterwards.
            definition.secondaryTypes = definition.secondaryTypes + UnitEventSource::class
            Unit
        }
        9 -> {
            val definition = p as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + ProfileStore.ProfileEntry::class
            Unit
        }
        10 -> {
            val module = p as Module
            val rootQualifier = named("_root_")
            // Only the catalog state observer is a singleton, so every root-scope resolution of it
            // returns one shared instance. The seven other types are built anew on each request.
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier,
                    ShowcaseCatalogStateObserver::class, null, ShowcaseDefinitions.ShowcaseObserverSingleton(2),
                    Kind.Singleton)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ShowcaseSettings::class,
                    null, ShowcaseDefinitions.ShowcaseSettingsFactory(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ShowcasePreferences::class,
                    null, ShowcaseDefinitions.ShowcasePreferencesFactory(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ShowcaseDataSource::class,
                    null, ShowcaseDefinitions.ObserverBridgeFactory(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ShowcaseUseCase::class,
                    null, ShowcaseDefinitions.ObserverAdapterFactory(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ShowcaseMapper::class,
                    null, ShowcaseDefinitions.ObserverStateFactory(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ShowcaseStore::class,
                    null, ShowcaseDefinitions.ShowcaseViewModelFactory(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ShowcaseLambda::class,
                    null, ShowcaseDefinitions.ShowcaseCatalogFactory(2), Kind.Factory)))
            Unit
        }
        11 -> {
            val definition = p as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + LocalizationCache::class
            Unit
        }
        12 -> {
            val module = p as Module
            // Same root scope qualifier as the other module bodies, so nothing here is tied to a
            // custom scope.
            val rootQualifier = named("_root_")
            // Module body for analytics: two factories, two singletons, and one singleton added
            // as a singleton factory.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ApplicationHolder::class,
                    null, AnalyticsModuleDefinitions.ApplicationFactory(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PendingUploader::class,
                    null, AnalyticsModuleDefinitions.PresenterFactory(2), Kind.Factory)))
            // EventDao and EventDatabase are singletons, so each is created once and then reused.
            // The two factories above are rebuilt per request.
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, EventDao::class, null,
                    PricePlanCatalogDefinition(13), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, EventDatabase::class, null,
                    EventDatabaseDefinition(15), Kind.Singleton)))
            SingleInstanceFactory(BeanDefinition(rootQualifier, AnalyticsApi::class, null,
                    AnalyticsApiDefinition(13), Kind.Singleton)).also { module.indexPrimaryType(it) }
            Unit
        }
        13 -> {
            val module = p as Module
            val rootQualifier = named("_root_")
            // Module body for SIM registration; the second definition is indexed as a returned factory
            // instead of being indexed directly.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier,
                    RegistrationDefinition::class, null, SimRegistrationDefinitions.RepositoryFactory(2),
                    Kind.Factory)))
            // Both SIM registration types are root-scope factories, so each request builds a new
            // object and nothing is cached between calls.
            FactoryInstanceFactory(BeanDefinition(rootQualifier, SimRegistrationProvider::class, null,
                    SimRegistrationDefinitions.ViewModelFactory(2), Kind.Factory)).also { module.indexPrimaryType(it) }
            Unit
        }
        14 -> {
            // Only one request is held at a time. A new PermissionRequest replaces the previous
            // holder, so an earlier request is no longer reachable through
            // PendingRequests.pending.
            PendingRequests.pending = PendingRequests.PermissionRequestHolder(p as PermissionRequest)
            Unit
        }
        15 -> {
            val definition = p as BeanDefinition<*>
            // Same bind pattern, appending PurchaseDefinition.
            definition.secondaryTypes = definition.secondaryTypes + PurchaseDefinition::class
            Unit
        }
        else -> {
            // Every id not listed above lands here and must come with a ScopeDSL. All definitions
            // use scope.scopeQualifier as their scope qualifier, so their keys are looked up only
            // from scopes created with that qualifier, not from the root scope.
            val scope = p as ScopeDSL
            val module = scope.module
            // Scoped definitions keep one instance per scope instance. Two scopes with the same
            // qualifier each get their own UserStatus, and closing a scope drops the instances it
            // holds.
            module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, UserStatus::class,
                    null, PricePlanCatalogDefinition(15), Kind.Scoped)))
            module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    BlockRepository::class, null, AnalyticsDefinition(9), Kind.Scoped)))
            module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, SimRepository::class,
                    null, AnalyticsDefinitionFactory(0.toByte(), 11), Kind.Scoped)))
            module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    OrderRepository::class, null, DefinitionFactory(0.toByte(), 10), Kind.Scoped)))
            // From here on the definitions are factories, built anew on each request even within a
            // single scope.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    PreferencesHelper::class, null, DefinitionLambda(7), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    DependencyHolder::class, null, ClientDefinitions(8), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    BalanceRepository::class, null, AccountDefinition(12), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    CardRepository::class, null, CardsDefinition(9), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    ImsOrderRepository::class, null, CorePaymentDefinition(8), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier, CardSource::class,
                    null, ChatCardSourceDefinition(12), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    DelegateHolder::class, null, EventDatabaseDefinition(16), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier, ResultState::class,
                    null, AnalyticsApiDefinition(14), Kind.Factory)))
            // View models here are plain factories too, so each request inside the scope yields a
            // new view model object.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    AccountSettingsViewModel::class, null, ViewModelFactories.SettingsViewModelFactory(2),
                    Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    NotificationsViewModel::class, null, ViewModelFactories.NotificationsViewModelFactory(2),
                    Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    SyriTroProcessViewModel::class, null,
                    ViewModelFactories.WeldeTecViewModelFactory(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    SyriTroProblemViewModel::class, null, ViewModelFactories.TariffViewModelFactory(2),
                    Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    OrdersViewModel::class, null, ViewModelFactories.BalanceViewModelFactory(2), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier,
                    DateTimeViewModel::class, null, ViewModelFactories.PaymentViewModelFactory(2), Kind.Factory)))
            // The last view model is indexed as a returned factory.
            FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier, CardViewModel::class, null,
                    ViewModelFactories.CardViewModelFactory(2), Kind.Factory)).also { module.indexPrimaryType(it) }
            Unit
        }
    }
    }

}
