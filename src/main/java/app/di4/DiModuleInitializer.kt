/*
 * Depending on the integer passed at construction, this callable does one of three kinds of work.
 * Ids 0, 8, 10 and 11 fill a Koin Module with the definitions for one feature. Ids 4, 6, 7, 9, 12,
 * 13, 14, 16 and every id not listed add one bind type to a BeanDefinition's secondaryTypes. Ids
 * 1, 2, 3, 5 and 15 run a small operation on their argument. The module branches create each
 * BeanDefinition, wrap it in an instance factory and index it; for some they then run an options
 * lambda and index again, so a changed qualifier or added secondary types become reachable. Calls
 * share no state beyond the fixed id, and the argument must match the type the chosen branch casts
 * to, or the cast throws ClassCastException.
 */
package app.di4

import org.koin.core.qualifier.named
import org.koin.core.annotation.KoinInternalApi
import my.beeline.hub.data.repository.core.account.AccountRepository
import bindings.BindingOptions
import catalogdata.CatalogApi
import catalogdata.CatalogCache
import catalogdata.CatalogDataSource
import catalogdata.CatalogRepository
import catalogui.CatalogFactories
import catalogui.CatalogInteractor
import catalogui.CatalogMapper
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogViewModel
import commondi.CommonBindOptions
import commondi.CommonDefinitions
import declaration.FactoryDeclarations
import details.DetailsViewModel
import java.util.Locale
import logging.Logger
import my.beeline.hub.data.repository.velviVia.BalanceRepository
import my.beeline.hub.feature.b2broaming.ui.connected.ConnectedRoamingContract
import app.seb.root.RootComponentFactory
import retrofit2.Retrofit
import networkproviders.ApiDefinitions
import networkproviders.ClientDefinitions
import notifications.NotificationRepository
import offers.OffersContract
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import paymentsapi.PaymentsApi
import paymentsdomain.PaymentsFactories
import paymentsdomain.PaymentsInteractor
import paymentsdomain.PaymentsRepository
import paymentsui.PaymentsViewModel
import paymentsusecase.CancelPaymentUseCase
import paymentsusecase.ConfirmPaymentUseCase
import paymentsusecase.CreatePaymentUseCase
import paymentsusecase.GetPaymentsUseCase
import paymentsusecase.RepeatPaymentUseCase
import results.LoadResult
import my.beeline.hub.analytics.SebAnalytics
import sebapi.SebApi
import sebdata.SebDataSource
import sebdomain.SebUseCase
import sebmapper.SebMapper
import sebnavigation.SebNavigator
import my.beeline.hub.sebdata.repository.SebRepository
import sebstate.SebStateMapper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import app.velvivia.api.SimplyApi
import simply.SimplyConfig
import simply.SimplyTokenProvider
import simplyauth.SimplyAuthInterceptor
import simplystorage.SimplyPreferences
import simplystorage.SimplyStorage
import storageproviders.InterceptorDefinitions
import app.di27.StorageDefinitions
import storageproviders.TokenProviderDefinitions
import showcase.favorites.EditTopActionsComponent
import logging.TokenStore
import okhttp3.OkHttpClient
import transportproviders.TransportDefinitions
import valvono.di.B2BServiceDescriptionView
import widgets.WidgetRepository

/**
 * Koin module bodies and definition options; [id] selects which one runs.
 */
@OptIn(KoinInternalApi::class)
class DiModuleInitializer(val id: Int) : (Any?) -> Any? {

    /**
     * Each call dispatches once on id and acts only on the argument o. The module and definition
     * branches return Unit, and ids 3, 5 and 15 return an Iterator, a Boolean and a String.
     */
    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> {
                // Every definition in this branch uses Kind.Factory in the root scope, so each
                // resolve builds a new instance rather than reusing one.
                val module = o as Module
                val apiDefinitionFactory = ModuleDefinitions(0)
                // The "_root_" qualifier is the scope qualifier of Koin's root scope, so these
                // definitions resolve from the global scope rather than from a child scope.
                val rootScope = named("_root_")
                val factoryKind = Kind.Factory
                // The arguments are the scope qualifier, the primary type, the definition's own
                // qualifier, the definition lambda and the kind. The own qualifier is null here,
                // so SebApi is found by type alone.
                val apiDefinition = BeanDefinition(rootScope, SebApi::class, null, apiDefinitionFactory, factoryKind)
                // indexPrimaryType stores the factory in module.mappings under a key built from
                // the primary type, the qualifier and the scope qualifier, here SebApi, no
                // qualifier and "_root_".
                module.indexPrimaryType(FactoryInstanceFactory(apiDefinition))
                // This options lambda receives the data source BeanDefinition after it has been
                // indexed, and may change its qualifier or its secondaryTypes.
                val dataSourceOptions: (Any?) -> Any? = BindingOptions(1)
                val dataSourceDefinitionFactory = SebFactories.DataSourceFactory(2)
                // The data source is indexed first under its unmodified key, and only then do the
                // options run, which is why the checks below may index it again.
                val dataSourceFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, SebDataSource::class, null, dataSourceDefinitionFactory, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val dataSourceDefinition = dataSourceFactory.beanDefinition
                // The qualifier is recorded before the options run, so the comparison below can
                // tell whether the options renamed the definition.
                val dataSourceQualifier = dataSourceDefinition.qualifier
                dataSourceOptions(dataSourceDefinition)
                // When the options changed the qualifier, the factory is indexed again under the
                // new key. The mapping made under the old qualifier is not removed, so both keys
                // lead to the same factory.
                if (dataSourceDefinition.qualifier != dataSourceQualifier) {
                    module.indexPrimaryType(dataSourceFactory)
                }
                // This is a direct reference to the module's mapping table, reused by every
                // secondary-type loop later in this branch.
                val mappings = module.mappings
                // Each secondary type gets its own key pointing at the same factory, so asking for
                // that type yields the data source instance. An empty list adds nothing.
                if (dataSourceDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in dataSourceDefinition.secondaryTypes) {
                        // The key is built from the qualifier as it stands after the options, so
                        // the bind types and the re-indexed primary type share one qualifier.
                        val mapping = indexKey(type, dataSourceDefinition.qualifier, dataSourceDefinition.scopeQualifier)
                        mappings[mapping] = dataSourceFactory
                    }
                }
                val useCaseDefinitionFactory = SebFactories.UseCaseFactory(2)
                // The use case, the state mapper and later the navigator factory have no options,
                // so a single primary index is enough for each.
                val useCaseDefinition = BeanDefinition(rootScope, SebUseCase::class, null, useCaseDefinitionFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(useCaseDefinition))
                val stateMapperDefinitionFactory = SebFactories.StateMapperFactory(2)
                val stateMapperDefinition =
                    BeanDefinition(rootScope, SebStateMapper::class, null, stateMapperDefinitionFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(stateMapperDefinition))
                // RootComponentFactory follows the same sequence as the data source: index it,
                // snapshot the qualifier, run the options, index again if renamed, then map each
                // secondary type.
                val rootComponentOptions: (Any?) -> Any? = ModuleBindOptions(0)
                val rootComponentDefinitionFactory = SebFactories.RootComponentProvider(2)
                val rootComponentFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, RootComponentFactory::class, null, rootComponentDefinitionFactory, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val rootComponentDefinition = rootComponentFactory.beanDefinition
                val rootComponentQualifier = rootComponentDefinition.qualifier
                // The options run on the definition held by the already indexed factory, so
                // whatever they change is seen by the lookups below.
                rootComponentOptions(rootComponentDefinition)
                if (rootComponentDefinition.qualifier != rootComponentQualifier) {
                    module.indexPrimaryType(rootComponentFactory)
                }
                // Each secondary type is mapped under the current qualifier and scope, and points
                // at rootComponentFactory, not at a new factory.
                if (rootComponentDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in rootComponentDefinition.secondaryTypes) {
                        val mapping = indexKey(type, rootComponentDefinition.qualifier, rootComponentDefinition.scopeQualifier)
                        mappings[mapping] = rootComponentFactory
                    }
                }
                // SebMapper gets its own options lambda and then the same qualifier and
                // secondary-type handling.
                val mapperOptions: (Any?) -> Any? = ModuleTypeBindings(0)
                val mapperDefinitionFactory = SebFactories.MapperFactory(2)
                val mapperFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, SebMapper::class, null, mapperDefinitionFactory, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val mapperDefinition = mapperFactory.beanDefinition
                val mapperQualifier = mapperDefinition.qualifier
                mapperOptions(mapperDefinition)
                if (mapperDefinition.qualifier != mapperQualifier) {
                    module.indexPrimaryType(mapperFactory)
                }
                if (mapperDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in mapperDefinition.secondaryTypes) {
                        val mapping = indexKey(type, mapperDefinition.qualifier, mapperDefinition.scopeQualifier)
                        mappings[mapping] = mapperFactory
                    }
                }
                // SebRepository also goes through options, qualifier re-check and secondary-type
                // mapping, so it can be resolved through any bind type the options add.
                val repositoryOptions: (Any?) -> Any? = ModuleInterfaceBindings(0)
                val repositoryDefinitionFactory = SebFactories.RepositoryFactory(2)
                val repositoryFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, SebRepository::class, null, repositoryDefinitionFactory, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val repositoryDefinition = repositoryFactory.beanDefinition
                val repositoryQualifier = repositoryDefinition.qualifier
                repositoryOptions(repositoryDefinition)
                if (repositoryDefinition.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryFactory)
                }
                if (repositoryDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in repositoryDefinition.secondaryTypes) {
                        val mapping = indexKey(type, repositoryDefinition.qualifier, repositoryDefinition.scopeQualifier)
                        mappings[mapping] = repositoryFactory
                    }
                }
                val navigatorDefinitionFactory = SebFactories.NavigatorFactory(2)
                val navigatorDefinition =
                    BeanDefinition(rootScope, SebNavigator.Factory::class, null, navigatorDefinitionFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(navigatorDefinition))
                // SebAnalytics is the last definition with options in this module, and it is
                // handled exactly like the others.
                val analyticsOptions: (Any?) -> Any? = ModuleAliasBindings(0)
                val analyticsDefinitionFactory = SebFactories.AnalyticsFactory(2)
                val analyticsFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, SebAnalytics::class, null, analyticsDefinitionFactory, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val analyticsDefinition = analyticsFactory.beanDefinition
                val analyticsQualifier = analyticsDefinition.qualifier
                analyticsOptions(analyticsDefinition)
                if (analyticsDefinition.qualifier != analyticsQualifier) {
                    module.indexPrimaryType(analyticsFactory)
                }
                // The secondary types of the analytics definition reuse the same mappings table
                // that was captured earlier in this branch.
                if (analyticsDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in analyticsDefinition.secondaryTypes) {
                        val mapping = indexKey(type, analyticsDefinition.qualifier, analyticsDefinition.scopeQualifier)
                        mappings[mapping] = analyticsFactory
                    }
                }
                // Unit only signals completion. The effect of this branch is the changed module.
                Unit
            }
            1 -> {
                (o as SemanticsPropertyReceiver).heading()
                Unit
            }
            2 -> {
                // The branch logs only when getOrNull gives a non-null value; otherwise it has no
                // effect.
                val result = o as LoadResult
                val loadMode = DetailsViewModel.LOAD_MODE
                if ((result.getOrNull() as Unit?) != null) {
                    Logger.debug("detailed data loaded")
                }
                Unit
            }
            3 -> {
                val sequence = o as Sequence<*>
                // This returns an iterator over the sequence. Nothing is evaluated until the
                // caller advances it.
                sequence.iterator()
            }
            4 -> {
                // This options lambda adds AccountRepository to secondaryTypes, and the module
                // branches then index it so the definition can also be resolved as
                // AccountRepository. The list is replaced by a new one rather than changed in
                // place, and duplicates are not filtered out.
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + AccountRepository::class
                Unit
            }
            5 -> {
                val text = o as String
                // This is true for any non-empty string, including one made only of spaces, and
                // false only for "".
                text.length > 0
            }
            6 -> {
                val definition = o as BeanDefinition<*>
                // This options lambda adds BalanceRepository as an extra bind type to whatever
                // secondaryTypes the definition already has.
                definition.secondaryTypes = definition.secondaryTypes + BalanceRepository::class
                Unit
            }
            7 -> {
                val definition = o as BeanDefinition<*>
                // The bind type added here is the nested ConnectedRoamingContract.Mapper, so
                // lookups must use that exact nested type.
                definition.secondaryTypes = definition.secondaryTypes + ConnectedRoamingContract.Mapper::class
                Unit
            }
            8 -> {
                val module = o as Module
                // In the Catalog module, the API and the cache are singletons, because
                // SingleInstanceFactory keeps the first instance it builds. The repository, data
                // source, view model, interactor and mapper are factories.
                val apiDefinitionFactory = ModuleDefinitions(2)
                val rootScope = named("_root_")
                val singletonKind = Kind.Singleton
                val apiDefinition = BeanDefinition(rootScope, CatalogApi::class, null, apiDefinitionFactory, singletonKind)
                module.indexPrimaryType(SingleInstanceFactory(apiDefinition))
                val cacheDefinitionFactory = CommonDefinitions(3)
                // The cache is a singleton, so every consumer of CatalogCache shares one instance
                // for the life of the Koin container.
                val cacheDefinition = BeanDefinition(rootScope, CatalogCache::class, null, cacheDefinitionFactory, singletonKind)
                module.indexPrimaryType(SingleInstanceFactory(cacheDefinition))
                // The repository options run after the first index, and the qualifier check below
                // indexes the repository again if they renamed it.
                val repositoryOptions: (Any?) -> Any? = ModuleBindOptions(9)
                val repositoryDefinitionFactory = CatalogFactories.RepositoryFactory(2)
                val factoryKind = Kind.Factory
                val repositoryFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, CatalogRepository::class, null, repositoryDefinitionFactory, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val repositoryDefinition = repositoryFactory.beanDefinition
                val repositoryQualifier = repositoryDefinition.qualifier
                repositoryOptions(repositoryDefinition)
                if (repositoryDefinition.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryFactory)
                }
                // This table is read here, after the repository is indexed, and the data source
                // loop below uses it as well.
                val mappings = module.mappings
                if (repositoryDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in repositoryDefinition.secondaryTypes) {
                        val mapping = indexKey(type, repositoryDefinition.qualifier, repositoryDefinition.scopeQualifier)
                        mappings[mapping] = repositoryFactory
                    }
                }
                // The data source has its own options lambda and goes through the same re-index
                // and bind sequence as the repository.
                val dataSourceOptions: (Any?) -> Any? = ModuleTypeBindings(11)
                val dataSourceDefinitionFactory = CatalogFactories.DataSourceFactory(2)
                val dataSourceFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, CatalogDataSource::class, null, dataSourceDefinitionFactory, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val dataSourceDefinition = dataSourceFactory.beanDefinition
                val dataSourceQualifier = dataSourceDefinition.qualifier
                dataSourceOptions(dataSourceDefinition)
                if (dataSourceDefinition.qualifier != dataSourceQualifier) {
                    module.indexPrimaryType(dataSourceFactory)
                }
                if (dataSourceDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in dataSourceDefinition.secondaryTypes) {
                        val mapping = indexKey(type, dataSourceDefinition.qualifier, dataSourceDefinition.scopeQualifier)
                        mappings[mapping] = dataSourceFactory
                    }
                }
                // The view model, interactor and mapper are indexed only by their primary type,
                // because no options apply to them.
                val viewModelDefinitionFactory = CatalogFactories.ViewModelFactory(2)
                val viewModelDefinition =
                    BeanDefinition(rootScope, CatalogViewModel::class, null, viewModelDefinitionFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(viewModelDefinition))
                val interactorDefinitionFactory = CatalogFactories.InteractorFactory(2)
                val interactorDefinition =
                    BeanDefinition(rootScope, CatalogInteractor::class, null, interactorDefinitionFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(interactorDefinition))
                val mapperDefinitionFactory = CatalogFactories.MapperFactory(2)
                // The factory returned by also is thrown away, so registering it in the module is
                // the only effect.
                FactoryInstanceFactory(
                    BeanDefinition(rootScope, CatalogMapper::class, null, mapperDefinitionFactory, factoryKind)
                ).also { module.indexPrimaryType(it) }
                Unit
            }
            9 -> {
                val definition = o as BeanDefinition<*>
                // This options lambda adds EditTopActionsComponent as a bind type to the
                // definition it receives.
                definition.secondaryTypes = definition.secondaryTypes + EditTopActionsComponent::class
                Unit
            }
            10 -> {
                val module = o as Module
                // Every definition in the Payments module is a factory. The API and the five use
                // cases are plain primary-type registrations with no qualifier.
                val apiDefinitionFactory = PaymentsFactories.ApiFactory(2)
                val rootScope = named("_root_")
                val factoryKind = Kind.Factory
                val apiDefinition = BeanDefinition(rootScope, PaymentsApi::class, null, apiDefinitionFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(apiDefinition))
                val getPaymentsDefinitionFactory = PaymentsFactories.GetPaymentsFactory(2)
                val getPaymentsDefinition =
                    BeanDefinition(rootScope, GetPaymentsUseCase::class, null, getPaymentsDefinitionFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(getPaymentsDefinition))
                val createPaymentDefinitionFactory = PaymentsFactories.CreatePaymentFactory(2)
                val createPaymentDefinition =
                    BeanDefinition(rootScope, CreatePaymentUseCase::class, null, createPaymentDefinitionFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(createPaymentDefinition))
                val cancelPaymentDefinitionFactory = PaymentsFactories.CancelPaymentFactory(2)
                val cancelPaymentDefinition =
                    BeanDefinition(rootScope, CancelPaymentUseCase::class, null, cancelPaymentDefinitionFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(cancelPaymentDefinition))
                val confirmPaymentDefinitionFactory = PaymentsFactories.ConfirmPaymentFactory(2)
                val confirmPaymentDefinition =
                    BeanDefinition(rootScope, ConfirmPaymentUseCase::class, null, confirmPaymentDefinitionFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(confirmPaymentDefinition))
                val repeatPaymentDefinitionFactory = PaymentsFactories.RepeatPaymentFactory(2)
                val repeatPaymentDefinition =
                    BeanDefinition(rootScope, RepeatPaymentUseCase::class, null, repeatPaymentDefinitionFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(repeatPaymentDefinition))
                val viewModelDefinitionFactory = PaymentsFactories.ViewModelFactory(2)
                val viewModelDefinition =
                    BeanDefinition(rootScope, PaymentsViewModel.Factory::class, null, viewModelDefinitionFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(viewModelDefinition))
                // The repository's options run after the first index, and a changed qualifier or
                // added bind types are handled by the checks that follow.
                val repositoryOptions: (Any?) -> Any? = CommonBindOptions(9)
                val repositoryDefinitionFactory = PaymentsFactories.RepositoryFactory(2)
                val repositoryFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, PaymentsRepository::class, null, repositoryDefinitionFactory, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val repositoryDefinition = repositoryFactory.beanDefinition
                val repositoryQualifier = repositoryDefinition.qualifier
                repositoryOptions(repositoryDefinition)
                if (repositoryDefinition.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryFactory)
                }
                // This mapping table is shared with the interactor loop below.
                val mappings = module.mappings
                if (repositoryDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in repositoryDefinition.secondaryTypes) {
                        val mapping = indexKey(type, repositoryDefinition.qualifier, repositoryDefinition.scopeQualifier)
                        mappings[mapping] = repositoryFactory
                    }
                }
                // The interactor is the last definition with options in this module, and it
                // follows the same index, options, re-index and bind steps.
                val interactorOptions: (Any?) -> Any? = BindingOptions(9)
                val interactorDefinitionFactory = PaymentsFactories.InteractorFactory(2)
                val interactorFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, PaymentsInteractor::class, null, interactorDefinitionFactory, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val interactorDefinition = interactorFactory.beanDefinition
                val interactorQualifier = interactorDefinition.qualifier
                interactorOptions(interactorDefinition)
                if (interactorDefinition.qualifier != interactorQualifier) {
                    module.indexPrimaryType(interactorFactory)
                }
                // Each secondary type of the interactor is mapped to interactorFactory under the
                // interactor's current qualifier.
                if (interactorDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in interactorDefinition.secondaryTypes) {
                        val mapping = indexKey(type, interactorDefinition.qualifier, interactorDefinition.scopeQualifier)
                        mappings[mapping] = interactorFactory
                    }
                }
                Unit
            }
            11 -> {
                // In this stack, the config, preferences, token provider, storage and auth
                // interceptor are singletons. The API, Retrofit and OkHttpClient are factories, so
                // each lookup of these three builds a new object.
                val module = o as Module
                val configDefinitionFactory = ModuleDefinitions(5)
                val rootScope = named("_root_")
                val singletonKind = Kind.Singleton
                val configDefinition = BeanDefinition(rootScope, SimplyConfig::class, null, configDefinitionFactory, singletonKind)
                // Each SingleInstanceFactory created here holds its own single instance, so the
                // five singletons are kept independently of one another.
                module.indexPrimaryType(SingleInstanceFactory(configDefinition))
                val preferencesDefinitionFactory = CommonDefinitions(6)
                val preferencesDefinition =
                    BeanDefinition(rootScope, SimplyPreferences::class, null, preferencesDefinitionFactory, singletonKind)
                module.indexPrimaryType(SingleInstanceFactory(preferencesDefinition))
                val tokenProviderDefinitionFactory = TokenProviderDefinitions(6)
                val tokenProviderDefinition =
                    BeanDefinition(rootScope, SimplyTokenProvider::class, null, tokenProviderDefinitionFactory, singletonKind)
                module.indexPrimaryType(SingleInstanceFactory(tokenProviderDefinition))
                val storageDefinitionFactory = StorageDefinitions(8)
                val storageDefinition = BeanDefinition(rootScope, SimplyStorage::class, null, storageDefinitionFactory, singletonKind)
                module.indexPrimaryType(SingleInstanceFactory(storageDefinition))
                val interceptorDefinitionFactory = InterceptorDefinitions(6)
                val interceptorDefinition =
                    BeanDefinition(rootScope, SimplyAuthInterceptor::class, null, interceptorDefinitionFactory, singletonKind)
                module.indexPrimaryType(SingleInstanceFactory(interceptorDefinition))
                val apiDefinitionFactory = ApiDefinitions(4)
                val factoryKind = Kind.Factory
                // This step creates the "simply_retrofit" qualifier and, through also, registers
                // SimplyApi with a null qualifier. The qualifier is used only by the Retrofit
                // definition below, not by SimplyApi itself.
                val retrofitQualifier = named("simply_retrofit").also { module.indexPrimaryType(FactoryInstanceFactory(
                    BeanDefinition(rootScope, SimplyApi::class, null, apiDefinitionFactory, factoryKind)
                )) }
                val clientDefinitionFactory = ClientDefinitions(0.toByte(), 4)
                // Retrofit is registered under "simply_retrofit", and the step yields the
                // "simply_okhttp" qualifier used by the OkHttpClient definition. Both are found by
                // type plus name, so an unnamed request for Retrofit or OkHttpClient does not
                // match these keys.
                val okHttpQualifier = named("simply_okhttp").also { module.indexPrimaryType(FactoryInstanceFactory(
                    BeanDefinition(rootScope, Retrofit::class, retrofitQualifier, clientDefinitionFactory, factoryKind)
                )) }
                val transportDefinitionFactory = TransportDefinitions(0.toByte(), 4)
                // OkHttpClient is the last registration in this stack, and no definition here gets
                // options or secondary types.
                FactoryInstanceFactory(
                    BeanDefinition(rootScope, OkHttpClient::class, okHttpQualifier, transportDefinitionFactory, factoryKind)
                ).also { module.indexPrimaryType(it) }
                Unit
            }
            12 -> {
                val definition = o as BeanDefinition<*>
                // This options lambda adds OffersContract.Repository, a nested type, to the
                // definition's secondaryTypes.
                definition.secondaryTypes = definition.secondaryTypes + OffersContract.Repository::class
                Unit
            }
            13 -> {
                val definition = o as BeanDefinition<*>
                // This options lambda adds TokenStore as a bind type, so the definition it is
                // applied to can also be resolved as TokenStore.
                definition.secondaryTypes = definition.secondaryTypes + TokenStore::class
                Unit
            }
            14 -> {
                val definition = o as BeanDefinition<*>
                // This options lambda adds WidgetRepository to the existing bind types without
                // removing any of them.
                definition.secondaryTypes = definition.secondaryTypes + WidgetRepository::class
                Unit
            }
            15 -> {
                val text = o as String
                // This returns the first character in upper case using Locale.ROOT, so the result
                // does not depend on the device locale; for example "item" gives "I" even under a
                // Turkish locale. An empty string makes first() throw NoSuchElementException.
                text.first().toString().uppercase(Locale.ROOT)
            }
            16 -> {
                val definition = o as BeanDefinition<*>
                // This options lambda adds B2BServiceDescriptionView as an extra bind type to the
                // definition it receives.
                definition.secondaryTypes = definition.secondaryTypes + B2BServiceDescriptionView::class
                Unit
            }
            else -> {
                // This is the fallback for any id not matched above, negative ones included. It
                // adds NotificationRepository as a bind type, so the argument must be a
                // BeanDefinition.
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + NotificationRepository::class
                Unit
            }
        }
    }
}
