// Koin publishes these module and registry members only for inlining, so they are opened here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import org.koin.core.qualifier.named
import org.koin.core.annotation.KoinInternalApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.api.ApiProvider
import app.content.ContentRepository
import app.data.DataRepository
import androidx.datastore.core.DataStore
import app.datadi.DataDefinitions
import app.delivery.BindingLambda
import app.deliveryfeature.DeliveryFeature
import app.device3.DeviceFactory
import app.di.modules.ModuleFactory
import app.di.modules.ModuleInitializer
import app.di.modules.ModuleProvider
import app.di12.PinDefinitions
import app.domain.DataInteractor
import app.domain.DataUseCase
import app.esim.di.EsimDependencies
import app.feature.FeatureInteractor
import app.feature.FeatureMapper
import app.feature.FeatureRepository
import app.feature.FeatureScreenModel
import app.featuredi.FeatureDefinitions
import app.fmc.constructor.TvChannel
import app.options.OptionsLambda
import app.pin2.OldPinComponentFactory
import app.pin2.PinViewModel
import app.providers.ProviderLambda
import my.beeline.hub.data.repository.core.settings.SettingsRepository
import my.beeline.selfservice.network.ASimManagerApi
import forte.card.LocalSource
import app.sources.RemoteSource
import androidx.datastore.core.Storage
import app.coroutines2.ModuleScopeOptions
import my.beeline.selfservice.ui.new_.welrenor.NewDeliveryInfoViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Dispatches a lambda body by case index.
 */
@OptIn(KoinInternalApi::class)
class SwitchingLambda(
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * The expected argument type depends on the index. Indexes 2, 6, 9 and 11 take a Koin Module
     * and register definitions into it. Indexes 1, 7, 8 and 12 take a BeanDefinition and add a
     * secondary type to it. The others take a String, a TvChannel or an array. An argument of
     * another type throws ClassCastException at the branch's first cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Only checks that the argument is a String and then discards it; index 4 and any
                // index outside 0..12 do the same.
                p1 as String
                return Unit
            }
            1 -> {
                val definition = p1 as BeanDefinition<*>
                // Adds a secondary type so the definition can also be resolved as
                // DeliveryFeature.DeliveryDependencies once a module maps its secondary types. The
                // plus operator builds a new list rather than changing the old one.
                definition.secondaryTypes = definition.secondaryTypes + DeliveryFeature.DeliveryDependencies::class
                return Unit
            }
            2 -> {
                val module = p1 as Module
                // Registers three factory definitions in the root scope: EsimDependencies and
                // PinViewModel.Arguments directly, then OldPinComponentFactory followed by its
                // options.
                val esimDefinition = PinDefinitions.ServiceFactory(2)
                // Koin identifies its root scope by the qualifier named _root_. It is passed as
                // the first constructor argument, the scope qualifier, while the third argument,
                // the bean's own qualifier, is null here.
                val rootQualifier = named("_root_")
                val factoryKind = Kind.Factory
                val esimDependencies = BeanDefinition(rootQualifier, EsimDependencies::class, null, esimDefinition, factoryKind)
                // The Factory kind with FactoryInstanceFactory builds a new instance on each
                // resolution. The factory is indexed under its primary type, scope and qualifier.
                module.indexPrimaryType(FactoryInstanceFactory(esimDependencies))
                val argumentsDefinition = PinDefinitions.CompositeServiceFactory(2)
                val arguments = BeanDefinition(rootQualifier, PinViewModel.Arguments::class, null, argumentsDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(arguments))
                val options = ModuleInitializer(5)
                val componentDefinition = PinDefinitions.AccountServiceFactory(2)
                val componentFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, OldPinComponentFactory::class, null, componentDefinition, factoryKind)).also { module.indexPrimaryType(it) }
                val component = componentFactory.beanDefinition
                val qualifier = component.qualifier
                // Options run only after the first indexing and may change the qualifier or add
                // secondary types to the definition.
                options.invoke(component)
                // If the options changed the qualifier, the factory is indexed again under the new
                // key, and the key from the first indexing is left in place.
                if (component.qualifier != qualifier) {
                    module.indexPrimaryType(componentFactory)
                }
                if (component.secondaryTypes.isNotEmpty()) {
                    val iterator = component.secondaryTypes.iterator()
                    while (iterator.hasNext()) {
                        // Each secondary type gets its own key, built from the definition's
                        // current qualifiers and mapped to the same factory, so resolving that
                        // type goes through the same definition.
                        val mapping = indexKey(iterator.next(), component.qualifier, component.scopeQualifier)
                        module.mappings.put(mapping, componentFactory)
                    }
                }
                return Unit
            }
            3 -> {
                val s = p1 as String
                // This branch returns a String: the toString of the call's result.
                return Lg.q_2.p0(s).toString()
            }
            4 -> {
                p1 as String
                return Unit
            }
            5 -> {
                val channel = p1 as TvChannel
                // Returns a value instead of Unit: the channel's name.
                return channel.name
            }
            6 -> {
                val module = p1 as Module
                // Registers DataStore as a singleton and DataUseCase as a factory. It then
                // registers DataRepository and DataInteractor as factories, each with its options
                // applied and its secondary types mapped.
                val storeDefinition = ProviderLambda(3)
                val rootQualifier = named("_root_")
                val singletonKind = Kind.Singleton
                val store = BeanDefinition(rootQualifier, DataStore::class, null, storeDefinition, singletonKind)
                // SingleInstanceFactory creates the DataStore once and hands that same instance to
                // every later resolution.
                module.indexPrimaryType(SingleInstanceFactory(store))
                val useCaseDefinition = DataDefinitions.UseCaseProvider(2)
                val factoryKind = Kind.Factory
                val useCase = BeanDefinition(rootQualifier, DataUseCase::class, null, useCaseDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(useCase))
                val repositoryOptions = OptionsLambda(8)
                val repositoryDefinition = DataDefinitions.RepositoryProvider(2)
                val repositoryFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, DataRepository::class, null, repositoryDefinition, factoryKind)).also { module.indexPrimaryType(it) }
                val repository = repositoryFactory.beanDefinition
                val repositoryQualifier = repository.qualifier
                // Follows the same sequence as the pin component: apply the options, re-index if
                // the qualifier changed, then map each secondary type to this factory.
                repositoryOptions.invoke(repository)
                if (repository.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryFactory)
                }
                val empty = repository.secondaryTypes.isEmpty()
                // The mappings map is read once here and reused by the interactor's secondary-type
                // loop below.
                val mappings = module.mappings
                if (!empty) {
                    val iterator = repository.secondaryTypes.iterator()
                    while (iterator.hasNext()) {
                        val mapping = indexKey(iterator.next(), repository.qualifier, repository.scopeQualifier)
                        mappings.put(mapping, repositoryFactory)
                    }
                }
                val interactorOptions = BindingLambda(8)
                val interactorDefinition = DataDefinitions.InteractorProvider(2)
                val interactorFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, DataInteractor::class, null, interactorDefinition, factoryKind)).also { module.indexPrimaryType(it) }
                val interactor = interactorFactory.beanDefinition
                val interactorQualifier = interactor.qualifier
                // Repeats the options, re-index and secondary-type steps for DataInteractor.
                interactorOptions.invoke(interactor)
                if (interactor.qualifier != interactorQualifier) {
                    module.indexPrimaryType(interactorFactory)
                }
                if (interactor.secondaryTypes.isNotEmpty()) {
                    val iterator = interactor.secondaryTypes.iterator()
                    while (iterator.hasNext()) {
                        val mapping = indexKey(iterator.next(), interactor.qualifier, interactor.scopeQualifier)
                        mappings.put(mapping, interactorFactory)
                    }
                }
                return Unit
            }
            7 -> {
                val definition = p1 as BeanDefinition<*>
                // Adds ContentRepository as an extra type the definition can be resolved as.
                definition.secondaryTypes = definition.secondaryTypes + ContentRepository::class
                return Unit
            }
            8 -> {
                val definition = p1 as BeanDefinition<*>
                // Adds SettingsRepository as an extra type, in the same way as the other
                // secondary-type branches.
                definition.secondaryTypes = definition.secondaryTypes + SettingsRepository::class
                return Unit
            }
            9 -> {
                val module = p1 as Module
                // Builds a chain of qualified factories for the ASimManagerApi stack. Each named
                // qualifier is created for the next definition, while its also block registers the
                // definition before it.
                val httpClientQualifier = named("httpClient_ASimManagerModuleModule")
                val httpClientDefinition = ProviderLambda(8)
                val rootQualifier = named("_root_")
                val factoryKind = Kind.Factory
                // Registers OkHttpClient under the httpClient qualifier, then yields the
                // interceptor qualifier used by the next definition.
                val interceptorQualifier = named("refreshTokenInterceptor_ASimManagerModuleModule").also { module.indexPrimaryType(FactoryInstanceFactory(
                    BeanDefinition(rootQualifier, OkHttpClient::class, httpClientQualifier, httpClientDefinition, factoryKind)
                )) }
                val interceptorDefinition = ModuleProvider(11)
                // Registers the nF.d_2 type under the refreshTokenInterceptor qualifier and yields
                // the retrofit qualifier.
                val retrofitQualifier = named("retrofit_ASimManagerModuleModule").also { module.indexPrimaryType(FactoryInstanceFactory(
                    BeanDefinition(rootQualifier, nF.d_2::class, interceptorQualifier, interceptorDefinition, factoryKind)
                )) }
                val retrofitDefinition = ModuleFactory(10)
                // Registers Retrofit under the retrofit qualifier and yields the qualifier for
                // ASimManagerApi.
                val apiQualifier = named("ASimManagerApi_ASimManagerModuleModule").also { module.indexPrimaryType(FactoryInstanceFactory(
                    BeanDefinition(rootQualifier, Retrofit::class, retrofitQualifier, retrofitDefinition, factoryKind)
                )) }
                val apiDefinition = ApiProvider(8)
                // ASimManagerApi is registered under its own qualifier, so an unqualified lookup
                // does not find this definition.
                val api = BeanDefinition(rootQualifier, ASimManagerApi::class, apiQualifier, apiDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(api))
                val viewModelDefinition = ModuleScopeOptions(5)
                // The view model is registered unqualified as a factory, with no options step.
                FactoryInstanceFactory(BeanDefinition(rootQualifier, NewDeliveryInfoViewModel::class, null, viewModelDefinition, factoryKind)).also { module.indexPrimaryType(it) }
                return Unit
            }
            10 -> {
                val os = p1 as Array<*>
                // Returns the array itself; the cast only checks that the argument is an array.
                return os
            }
            11 -> {
                val module = p1 as Module
                // Registers the feature stack in the root scope. RemoteSource, LocalSource,
                // FeatureMapper, FeatureInteractor and FeatureScreenModel are factories, and
                // Storage and FeatureRepository are singletons. Options are applied to the
                // repository and the interactor.
                val remoteSourceDefinition = ProviderLambda(11)
                val rootQualifier = named("_root_")
                val factoryKind = Kind.Factory
                val remoteSource = BeanDefinition(rootQualifier, RemoteSource::class, null, remoteSourceDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(remoteSource))
                val storageDefinition = FeatureDefinitions.StorageProvider(2)
                val singletonKind = Kind.Singleton
                val storage = BeanDefinition(rootQualifier, Storage::class, null, storageDefinition, singletonKind)
                module.indexPrimaryType(SingleInstanceFactory(storage))
                val localSourceDefinition = FeatureDefinitions.LocalSourceProvider(2)
                val localSource = BeanDefinition(rootQualifier, LocalSource::class, null, localSourceDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(localSource))
                val mapperDefinition = FeatureDefinitions.MapperProvider(2)
                val mapper = BeanDefinition(rootQualifier, FeatureMapper::class, null, mapperDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(mapper))
                val repositoryOptions = OptionsLambda(13)
                val repositoryDefinition = FeatureDefinitions.RepositoryProvider(2)
                // Unlike the data repository in index 6, this repository is a singleton, so one
                // instance backs all resolutions, including those through its secondary types.
                val repositoryFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, FeatureRepository::class, null, repositoryDefinition, singletonKind)).also { module.indexPrimaryType(it) }
                val repository = repositoryFactory.beanDefinition
                val repositoryQualifier = repository.qualifier
                // The options are applied after the first indexing, so a changed qualifier needs
                // the re-index below.
                repositoryOptions.invoke(repository)
                if (repository.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryFactory)
                }
                val empty = repository.secondaryTypes.isEmpty()
                val mappings = module.mappings
                if (!empty) {
                    val iterator = repository.secondaryTypes.iterator()
                    while (iterator.hasNext()) {
                        val mapping = indexKey(iterator.next(), repository.qualifier, repository.scopeQualifier)
                        mappings.put(mapping, repositoryFactory)
                    }
                }
                val interactorOptions = BindingLambda(13)
                val interactorDefinition = FeatureDefinitions.InteractorProvider(2)
                val interactorFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, FeatureInteractor::class, null, interactorDefinition, factoryKind)).also { module.indexPrimaryType(it) }
                val interactor = interactorFactory.beanDefinition
                val interactorQualifier = interactor.qualifier
                // Applies the same options, re-index and secondary-type steps as for the
                // repository.
                interactorOptions.invoke(interactor)
                if (interactor.qualifier != interactorQualifier) {
                    module.indexPrimaryType(interactorFactory)
                }
                if (interactor.secondaryTypes.isNotEmpty()) {
                    val iterator = interactor.secondaryTypes.iterator()
                    while (iterator.hasNext()) {
                        val mapping = indexKey(iterator.next(), interactor.qualifier, interactor.scopeQualifier)
                        mappings.put(mapping, interactorFactory)
                    }
                }
                val screenModelDefinition = FeatureDefinitions.ScreenModelProvider(2)
                // FeatureScreenModel is registered last, as a plain factory with no options.
                FactoryInstanceFactory(BeanDefinition(rootQualifier, FeatureScreenModel::class, null, screenModelDefinition, factoryKind)).also { module.indexPrimaryType(it) }
                return Unit
            }
            12 -> {
                val definition = p1 as BeanDefinition<*>
                // Adds DeviceFactory as an extra type the definition can be resolved as.
                definition.secondaryTypes = definition.secondaryTypes + DeviceFactory::class
                return Unit
            }
            else -> {
                p1 as String
                return Unit
            }
        }
    }
}
