// Koin's module index members are internal; the expanded definitions below write to them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.modules

import org.koin.core.annotation.KoinInternalApi
import androidx.navigation.NavOptionsBuilder
import app.di47.AppDependencies
import app.dashboard.state.BalanceStore
import app.dashboard.state.DataTransferViewState
import my.beeline.hub.feature.buynumber.di.buyNumberImplModule
import app.di.definitions.BuyNumberTokenInterceptor
import app.di.ContainerConfig
import app.di.definitions.DataModuleDefinition
import app.di.HitterDefinition
import app.di.definitions.NetworkDefinitions
import buynumber.RemoteDefinition
import app.di.definitions.ServiceDefinitions
import app.buynumber.DefaultBuyNumberDependencyProvider
import buynumberdi.BuyNumberDefinitions
import app.callbacks6.DashboardDiModules
import app.di.provider.ComponentFactory
import componentsetup.ComponentModuleInitializer
import cookies.CookieSettingsRepository
import cookies.CookieSettingsService
import cookies.CookieSettingsStorage
import cookies.CookieValueProvider
import cookies.UserStore
import cookies.WebCookieInjector
import di2.DefinitionsFactory
import app.network4.FttbDiagnosticService
import factory.StringEntityFactory
import app.share.FileStore
import holders.Notification2Holder
import initializers.ModuleInitializer
import app.fmc.constructor.InternetSpeed
import my.beeline.hub.feature.balancetransfer.screen.root.component.DefaultBalanceTransferRootComponentFactory
import my.beeline.hub.ui.web.WebViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import app.callbacks2.UtilityHelpers
import app.dashboard.Notification2
import okhttp3.OkHttpClient
import options.BindingOptionsLambda
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import records.StatementRecord
import app.ui2.ModuleRegistrar
import remoteapi.AccountApi
import weldetec.api.ChangePasswordApi
import weldetec.api.ContactNumberApi
import weldetec.api.WeldeTecStatusApi
import weldetec.api.FmcConstructorApi
import weldetec.api.SolsaRixApi
import weldetec.api.MainContactNumberBannerApi
import weldetec.api.ResetPasswordInfoApi
import weldetec.api.TariffPlanApi
import retrofit2.Retrofit
import rootcomponents.RootComponentContract
import core.ScreenContract
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsSetup
import app.di42.ServiceDependencies
import services.ServiceContract
import session.ConsentInteractor
import app.consent.ProfileUseCases
import app.consent.SessionInteractor
import app.di.ModuleSetupLambda
import transfer.BalanceTransferDefinitions
import feature.balancetransfer.BalanceTransferComponentFactory
import transfer.BalanceTransferStore
import app.consent.ConsentGate
import app.customerinfo.CustomerInfoFetcher
import webconfig.ServiceKeys
import download.ClientHolder
import download.DomainFilter
import webdomain.WebContentHandler
import app.di33.AppModules
import webfactories.WebDefinitions

/**
 * Module bodies and definition options for Koin, selected by [id].
 */
@OptIn(KoinInternalApi::class)
class DiModuleLambda(val id: Int) : (Any) -> Any? {
    /**
     * Runs the behaviour picked by the constructor's id on the single argument p. Each branch
     * casts p to the one type it expects, so an argument of another type throws ClassCastException
     * at that cast. Setup branches return Unit and accessor branches return a value read from p.
     * Any id outside 0 to 13, including negative ones, runs the module body in the else branch.
     */
    override fun invoke(p: Any): Any? {
        when (id) {
            0 -> {
                // The receiver is passed unchanged to SemanticsSetup.configure. This branch adds
                // nothing of its own and returns Unit so that it fits the (Any) -> Any? shape.
                SemanticsSetup.configure(p as SemanticsPropertyReceiver)
                return Unit
            }
            1 -> {
                // Only the cast does any work here. An argument that is not a Notification2Holder
                // fails with ClassCastException; otherwise the branch does nothing and returns
                // Unit.
                p as Notification2Holder
                return Unit
            }
            2 -> {
                val it = p as BeanDefinition<*>
                // Using + builds a new list and reassigns it, so types added earlier stay. Once
                // the module code indexes secondaryTypes, the definition also resolves when
                // ScreenContract is requested. Applying this twice adds the class twice, and both
                // entries map to the same key.
                it.secondaryTypes = it.secondaryTypes + ScreenContract::class
                return Unit
            }
            3 -> {
                val it = p as NavOptionsBuilder
                // The back stack is popped up to the destination whose route is "recommendations".
                // No inclusive flag is set, so that destination itself stays on the stack.
                it.popUpTo("recommendations")
                return Unit
            }
            4 -> {
                val it = p as InternetSpeed
                return it.id
            }
            5 -> {
                val it = p as StatementRecord
                return it.value()
            }
            6 -> {
                val it = p as String
                // Only a leading "+7" is stripped. A string starting with "8" keeps its 8, and a
                // "+7" further in is handled by the digit filter below, which keeps its 7.
                val s = it.removePrefix("+7")
                val sb = StringBuilder()
                // Every non-digit character is dropped. Example: "+7 (912) 345-67-89" becomes "
                // (912) 345-67-89" after the prefix step and then "9123456789" here. An empty or
                // digit-free string yields "".
                for (i in s) {
                    if (i.isDigit()) sb.append(i)
                }
                return sb.toString()
            }
            7 -> {
                // Module body for the web, cookie and consent definitions. Each Kind.Singleton
                // definition is wrapped in SingleInstanceFactory, which caches one instance. Each
                // Kind.Factory definition is wrapped in FactoryInstanceFactory, which builds a new
                // instance per lookup. Every factory is indexed into the module's mappings.
                val it = p as Module
                val definition = ModuleSetupLambda(9)
                val module = WebDefinitions.CreateServiceKeys(2)
                // Every definition in this body uses this value as its scope qualifier, which
                // places it in the root scope rather than in a named scope.
                val root = named("_root_")
                val Singleton = Kind.Singleton
                val beanDefinition = BeanDefinition(root, ServiceKeys::class, null, module, Singleton)
                // Indexing happens inside also, before the options run. The primary type is
                // therefore registered under the qualifier the definition had when it was built,
                // which is null here.
                val bindingFactory = SingleInstanceFactory(beanDefinition).also { factory -> it.indexPrimaryType(factory) }
                val def = bindingFactory.beanDefinition
                val qualContext = def.qualifier
                // The options object may change the qualifier or secondaryTypes of def in place.
                // The next two steps read def again, so those changes reach the mappings.
                definition.invoke(def)
                // If the options gave the definition a new qualifier, the same factory is indexed
                // again under the key built from it. The entry made under the old key stays in
                // mappings.
                if (def.qualifier != qualContext) it.indexPrimaryType(bindingFactory)
                if (def.secondaryTypes.isNotEmpty()) {
                    // Each secondary type gets its own key, built from that type plus the
                    // definition's current qualifier and scope qualifier, and every key points at
                    // one factory. For a singleton, every bound type therefore resolves to the
                    // same cached instance. Assigning into mappings replaces whatever factory
                    // already held that key.
                    for (obj in def.secondaryTypes) {
                        val key = indexKey(obj, def.qualifier, def.scopeQualifier)
                        it.mappings[key] = bindingFactory
                    }
                }
                val instance = AppModules.PairedServiceFactory()
                // Definitions without options need no follow-up. A single indexPrimaryType call
                // registers them under their primary type only, with a null qualifier.
                it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, CustomerInfoFetcher::class, null, instance, Kind.Factory)))
                val instance2 = AppModules.ProfileFactory()
                it.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ConsentGate::class, null, instance2, Singleton)))
                // This is the same options pattern as the ServiceKeys block above, here for the
                // CookieSettingsStorage singleton with DashboardDiModules(9) as its options.
                val definition2 = DashboardDiModules(9)
                val module2 = AppModules.UserStoreFactory()
                val bindingFactory2 = SingleInstanceFactory(BeanDefinition(root, CookieSettingsStorage::class, null, module2, Singleton)).also { factory -> it.indexPrimaryType(factory) }
                val def2 = bindingFactory2.beanDefinition
                val qualContext2 = def2.qualifier
                definition2.invoke(def2)
                if (def2.qualifier != qualContext2) it.indexPrimaryType(bindingFactory2)
                if (def2.secondaryTypes.isNotEmpty()) {
                    for (obj in def2.secondaryTypes) {
                        val key = indexKey(obj, def2.qualifier, def2.scopeQualifier)
                        it.mappings[key] = bindingFactory2
                    }
                }
                val instance3 = AppModules.RepositoryFactory()
                it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, CookieSettingsRepository::class, null, instance3, Kind.Factory)))
                val instance4 = WebDefinitions.CreateCookieSettingsService(2)
                it.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, CookieSettingsService::class, null, instance4, Singleton)))
                val instance5 = AppModules.LocalStoreFactory()
                it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, UserStore::class, null, instance5, Kind.Factory)))
                val instance6 = AppModules.HttpGatewayFactory()
                it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, DomainFilter::class, null, instance6, Kind.Factory)))
                val instance7 = AppModules.SessionManagerFactory()
                it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, CookieValueProvider::class, null, instance7, Kind.Factory)))
                val instance8 = AppModules.AuthManagerFactory()
                it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, WebCookieInjector::class, null, instance8, Kind.Factory)))
                val instance9 = AppModules.ConfigFacadeFactory()
                it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ClientHolder::class, null, instance9, Kind.Factory)))
                // The same pattern again, this time for the FileStore singleton, with
                // ModuleInitializer(4) supplying the options.
                val definition3 = ModuleInitializer(4)
                val instance10 = AppModules.FileStoreFactory()
                val bindingFactory3 = SingleInstanceFactory(BeanDefinition(root, FileStore::class, null, instance10, Singleton)).also { factory -> it.indexPrimaryType(factory) }
                val def3 = bindingFactory3.beanDefinition
                val qualContext3 = def3.qualifier
                definition3.invoke(def3)
                if (def3.qualifier != qualContext3) it.indexPrimaryType(bindingFactory3)
                if (def3.secondaryTypes.isNotEmpty()) {
                    for (obj in def3.secondaryTypes) {
                        val key = indexKey(obj, def3.qualifier, def3.scopeQualifier)
                        it.mappings[key] = bindingFactory3
                    }
                }
                val instance11 = AppModules.RemoteSourceFactory()
                it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, SessionInteractor::class, null, instance11, Kind.Factory)))
                val instance12 = WebDefinitions.CreateConsentInteractor(2)
                it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ConsentInteractor::class, null, instance12, Kind.Factory)))
                val instance13 = AppModules.CompositeDataFactory()
                it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ProfileUseCases::class, null, instance13, Kind.Factory)))
                val instance14 = AppModules.WebViewModelFactory()
                it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, WebViewModel::class, null, instance14, Kind.Factory)))
                val instance15 = WebDefinitions.CreateWebContentHandler(2)
                // This last definition's factory is created and indexed in one expression.
                FactoryInstanceFactory(BeanDefinition(root, WebContentHandler::class, null, instance15, Kind.Factory)).also { factory -> it.indexPrimaryType(factory) }
                return Unit
            }
            8 -> {
                // Module body for the network APIs. Every definition here is a root-scope
                // singleton, so each client, Retrofit instance and API object is created once per
                // Koin container.
                val it = p as Module
                // Mapping keys combine class, qualifier and scope, so this qualifier keeps this
                // OkHttpClient apart from other OkHttpClient definitions.
                val qualifier = named("non_auth_no_interceptor_client")
                val definition = ServiceDefinition(0, 10)
                val root = named("_root_")
                val Singleton = Kind.Singleton
                // subscribeAndFetch receives the client definition, this module and the name
                // "non_auth_no_interceptor_retrofit". The qualifier it returns becomes the
                // Retrofit definition's qualifier on the next lines, so lookups of this Retrofit
                // must use that same qualifier.
                val retrofitQualifier = UtilityHelpers.subscribeAndFetch(BeanDefinition(root, OkHttpClient::class, qualifier, definition, Singleton), it, "non_auth_no_interceptor_retrofit")
                val instance = DataModuleDefinition(9)
                val beanDefinition2 = BeanDefinition(root, Retrofit::class, retrofitQualifier, instance, Singleton)
                // The Retrofit factory is indexed under Retrofit plus that qualifier, so it does
                // not collide with an unqualified Retrofit definition.
                it.indexPrimaryType(SingleInstanceFactory(beanDefinition2))
                val definition2 = ServiceDefinitions(8)
                // The API definitions from here down carry no qualifier, so each one is keyed by
                // its class and the root scope alone.
                it.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, FmcConstructorApi::class, null, definition2, Singleton)))
                val instance2 = NetworkDefinitions(7)
                it.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, FttbDiagnosticService::class, null, instance2, Singleton)))
                val instance3 = ContainerConfig(7)
                it.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, SolsaRixApi::class, null, instance3, Singleton)))
                val instance4 = DefinitionsFactory(8)
                it.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, AccountApi::class, null, instance4, Singleton)))
                val definition3 = HitterDefinition(5)
                it.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ContactNumberApi::class, null, definition3, Singleton)))
                val definition4 = ApiDefinition(0, 7)
                it.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ChangePasswordApi::class, null, definition4, Singleton)))
                val definition5 = AuthDefinitions(6)
                it.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ResetPasswordInfoApi::class, null, definition5, Singleton)))
                val serviceDefinition = ModuleRegistrar(8)
                it.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, MainContactNumberBannerApi::class, null, serviceDefinition, Singleton)))
                val instance5 = ModuleBinding(6)
                it.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, WeldeTecStatusApi::class, null, instance5, Singleton)))
                val instance6 = RemoteDefinition(8)
                // also returns the factory, but the value is discarded. Only the indexing side
                // effect matters.
                SingleInstanceFactory(BeanDefinition(root, TariffPlanApi::class, null, instance6, Singleton)).also { factory -> it.indexPrimaryType(factory) }
                return Unit
            }
            // The throwable is passed to MNPLoaderViewModel.ignoreSilentError, and whatever that
            // call returns is returned here. A non-Throwable argument fails at the cast.
            9 -> return MNPLoaderViewModel.ignoreSilentError(p as Throwable)
            10 -> {
                // Module body for balance transfer. Every definition is Kind.Factory, so each
                // lookup builds a fresh instance. The first three are plain registrations; the
                // rest run an options object before their secondary types are indexed.
                val it = p as Module
                val module = BalanceTransferDefinitions.CreateBalanceStore(2)
                val root = named("_root_")
                val Factory = Kind.Factory
                val beanDefinition = BeanDefinition(root, BalanceStore::class, null, module, Factory)
                it.indexPrimaryType(FactoryInstanceFactory(beanDefinition))
                val instance = BalanceTransferDefinitions.CreateDataTransferViewState(2)
                val beanDefinition2 = BeanDefinition(root, DataTransferViewState::class, null, instance, Factory)
                it.indexPrimaryType(FactoryInstanceFactory(beanDefinition2))
                val instance2 = BalanceTransferDefinitions.CreateBalanceTransferStore(2)
                val beanDefinition3 = BeanDefinition(root, BalanceTransferStore::class, null, instance2, Factory)
                it.indexPrimaryType(FactoryInstanceFactory(beanDefinition3))
                val definition = ModuleSetupLambda(11)
                val instance3 = BalanceTransferDefinitions.CreateServiceDependencies(2)
                val beanDefinition4 = BeanDefinition(root, ServiceDependencies::class, null, instance3, Factory)
                // ServiceDependencies goes through the options pattern with ModuleSetupLambda(11).
                // A qualifier change adds a second index entry, and any secondary types add extra
                // mappings to this same factory.
                val bindingFactory = FactoryInstanceFactory(beanDefinition4).also { factory -> it.indexPrimaryType(factory) }
                val def = bindingFactory.beanDefinition
                val qualContext = def.qualifier
                definition.invoke(def)
                if (def.qualifier != qualContext) it.indexPrimaryType(bindingFactory)
                if (def.secondaryTypes.isNotEmpty()) {
                    for (obj in def.secondaryTypes) {
                        val key = indexKey(obj, def.qualifier, def.scopeQualifier)
                        it.mappings[key] = bindingFactory
                    }
                }
                // The same pattern for AppDependencies, using DashboardDiModules(12) as its
                // options.
                val definition2 = DashboardDiModules(12)
                val instance4 = BalanceTransferDefinitions.CreateAppDependencies(2)
                val beanDefinition5 = BeanDefinition(root, AppDependencies::class, null, instance4, Factory)
                val bindingFactory2 = FactoryInstanceFactory(beanDefinition5).also { factory -> it.indexPrimaryType(factory) }
                val def2 = bindingFactory2.beanDefinition
                val qualContext2 = def2.qualifier
                definition2.invoke(def2)
                if (def2.qualifier != qualContext2) it.indexPrimaryType(bindingFactory2)
                if (def2.secondaryTypes.isNotEmpty()) {
                    for (obj in def2.secondaryTypes) {
                        val key = indexKey(obj, def2.qualifier, def2.scopeQualifier)
                        it.mappings[key] = bindingFactory2
                    }
                }
                val definition3 = ModuleInitializer(7)
                val instance5 = BalanceTransferDefinitions.CreateStringEntityFactory(2)
                val beanDefinition6 = BeanDefinition(root, StringEntityFactory::class, null, instance5, Factory)
                val bindingFactory3 = FactoryInstanceFactory(beanDefinition6).also { factory -> it.indexPrimaryType(factory) }
                val def3 = bindingFactory3.beanDefinition
                val qualContext3 = def3.qualifier
                definition3.invoke(def3)
                if (def3.qualifier != qualContext3) it.indexPrimaryType(bindingFactory3)
                if (def3.secondaryTypes.isNotEmpty()) {
                    for (obj in def3.secondaryTypes) {
                        val key = indexKey(obj, def3.qualifier, def3.scopeQualifier)
                        it.mappings[key] = bindingFactory3
                    }
                }
                // The root component factory takes its options from
                // ComponentModuleInitializer(13). If two blocks here write the same mapping key,
                // the later block's factory is the one kept.
                val definition4 = ComponentModuleInitializer(13)
                val instance6 = BalanceTransferDefinitions.CreateRootComponentFactory(2)
                val beanDefinition7 = BeanDefinition(root, DefaultBalanceTransferRootComponentFactory::class, null, instance6, Factory)
                val bindingFactory4 = FactoryInstanceFactory(beanDefinition7).also { factory -> it.indexPrimaryType(factory) }
                val def4 = bindingFactory4.beanDefinition
                val qualContext4 = def4.qualifier
                definition4.invoke(def4)
                if (def4.qualifier != qualContext4) it.indexPrimaryType(bindingFactory4)
                if (def4.secondaryTypes.isNotEmpty()) {
                    for (obj in def4.secondaryTypes) {
                        val key = indexKey(obj, def4.qualifier, def4.scopeQualifier)
                        it.mappings[key] = bindingFactory4
                    }
                }
                // OptionsLambda(20) is built before the definition, but like the other options
                // objects it is invoked only after the factory is indexed.
                val instance7 = OptionsLambda(20)
                val instance8 = BalanceTransferDefinitions.CreateBalanceTransferComponentFactory(2)
                val beanDefinition8 = BeanDefinition(root, BalanceTransferComponentFactory::class, null, instance8, Factory)
                val bindingFactory5 = FactoryInstanceFactory(beanDefinition8).also { factory -> it.indexPrimaryType(factory) }
                val def5 = bindingFactory5.beanDefinition
                val qualContext5 = def5.qualifier
                instance7.invoke(def5)
                if (def5.qualifier != qualContext5) it.indexPrimaryType(bindingFactory5)
                if (def5.secondaryTypes.isNotEmpty()) {
                    for (obj in def5.secondaryTypes) {
                        val key = indexKey(obj, def5.qualifier, def5.scopeQualifier)
                        it.mappings[key] = bindingFactory5
                    }
                }
                // The last block repeats the pattern for ComponentFactory, with
                // BindingOptionsLambda(13) as its options.
                val instance9 = BindingOptionsLambda(13)
                val instance10 = BalanceTransferDefinitions.CreateComponentFactory(2)
                val beanDefinition9 = BeanDefinition(root, ComponentFactory::class, null, instance10, Factory)
                val bindingFactory6 = FactoryInstanceFactory(beanDefinition9).also { factory -> it.indexPrimaryType(factory) }
                val def6 = bindingFactory6.beanDefinition
                val qualContext6 = def6.qualifier
                instance9.invoke(def6)
                if (def6.qualifier != qualContext6) it.indexPrimaryType(bindingFactory6)
                if (def6.secondaryTypes.isNotEmpty()) {
                    for (obj in def6.secondaryTypes) {
                        val key = indexKey(obj, def6.qualifier, def6.scopeQualifier)
                        it.mappings[key] = bindingFactory6
                    }
                }
                return Unit
            }
            11 -> {
                val it = p as BeanDefinition<*>
                // ServiceContract is appended to the definition's secondary types. The list is
                // rebuilt with + rather than replaced, so types added earlier are kept.
                it.secondaryTypes = it.secondaryTypes + ServiceContract::class
                return Unit
            }
            12 -> {
                val it = p as Notification2
                return it.value
            }
            13 -> {
                val it = p as BeanDefinition<*>
                // Like the ScreenContract and ServiceContract branches, this only widens the types
                // a definition is bound to. It takes effect only if the caller indexes
                // secondaryTypes after running it, as the module bodies here do.
                it.secondaryTypes = it.secondaryTypes + RootComponentContract::class
                return Unit
            }
            else -> {
                val it = p as Module
                // Koin follows includedModules when it flattens modules, so loading this module
                // also loads buyNumberImplModule.
                it.includedModules.addAll(arrayOf(buyNumberImplModule))
                val definition = ModuleSetupLambda(13)
                val instance = BuyNumberDefinitions.CreateDependencyProvider(2)
                val root = named("_root_")
                val Factory = Kind.Factory
                val beanDefinition = BeanDefinition(root, DefaultBuyNumberDependencyProvider::class, null, instance, Factory)
                // The dependency provider is a factory whose options come from
                // ModuleSetupLambda(13). The same re-index and secondary-mapping steps follow as
                // in the other bodies.
                val bindingFactory = FactoryInstanceFactory(beanDefinition).also { factory -> it.indexPrimaryType(factory) }
                val def = bindingFactory.beanDefinition
                val qualContext = def.qualifier
                definition.invoke(def)
                if (def.qualifier != qualContext) it.indexPrimaryType(bindingFactory)
                if (def.secondaryTypes.isNotEmpty()) for (obj in def.secondaryTypes) {
                    val key = indexKey(obj, def.qualifier, def.scopeQualifier)
                    it.mappings[key] = bindingFactory
                }
                val instance2 = AuthDefinitions(10)
                val Singleton = Kind.Singleton
                // subscribeAndFetch gets the token interceptor singleton definition, this module
                // and "buy_number_okhttp_default". The qualifier it returns is used for the
                // OkHttpClient definition below, so the client's lookup key depends on that call.
                val qualifier = UtilityHelpers.subscribeAndFetch(BeanDefinition(root, BuyNumberTokenInterceptor::class, null, instance2, Singleton), it, "buy_number_okhttp_default")
                val definition2 = ModuleRegistrar(12)
                val beanDefinition3 = BeanDefinition(root, OkHttpClient::class, qualifier, definition2, Singleton)
                // The client is registered under OkHttpClient plus that qualifier. It is a
                // separate definition from the "non_auth_no_interceptor_client" client in branch 8
                // and has its own factory.
                SingleInstanceFactory(beanDefinition3).also { factory -> it.indexPrimaryType(factory) }
                return Unit
            }
        }
    }
}
