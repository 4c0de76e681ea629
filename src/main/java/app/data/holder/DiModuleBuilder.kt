/*
 * A function object whose caseIndex picks one of fifteen branches to apply to its untyped
 * argument. Case 0 fills a Koin Module with a factory for ConfigHolder and a singleton for
 * GooglePayManager. Case 4 fills a module with the feature view model, repository, data source and
 * interactor. Most other cases append one class to a bean definition's secondary types, which is
 * the shape Koin uses for bind callbacks. Case 1 reads a phone number and case 11 reformats ID
 * document dates. Every branch casts p1 first, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.data.holder

import org.koin.core.qualifier.named
import group.SebUserModel
import app.ui.bindings.BindingLambda
import callbacks3.StringCallback
import destinations.DestinationRepository
import destinations.DestinationSource
import featuredata.FeatureRepository
import featuredi.FactoryDefinition
import app.di52.SingleDefinition
import featuredomain.FeatureInteractor
import featureproviders.ProviderLambda
import featureremote.FeatureDataSource
import viewmodel2.ViewModelHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass
import my.beeline.hub.data.repository.core.deeplink.DeeplinkRepository
import my.beeline.hub.data.telco.TelcoTariffRepository
import my.beeline.selfservice.data.IdData
import my.beeline.hub.data.repository.core.order.OrderRepository
import services.ServiceFactory
import staticdata.StaticData
import statusrequests.PaymentStatusRequestDto
import tariffs.TariffInteractor

@OptIn(KoinInternalApi::class)
class DiModuleBuilder(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The module and definition branches return Unit. Only cases 1 and 11 hand back a value.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val module = p1 as Module
                val configFactory = DiModules.RepositoryFactory(2)
                // This is Koin's root scope qualifier, and every definition built here is attached
                // to the root scope.
                val rootQualifier = named("_root_")
                val factoryKind = Kind.Factory
                // Because this definition is of Factory kind, Koin calls RepositoryFactory on
                // every resolution, so each consumer gets its own ConfigHolder.
                val configDefinition = BeanDefinition(rootQualifier, ConfigHolder::class, null, configFactory, factoryKind)
                // Registers the instance factory under its primary key of class, qualifier and
                // scope, which is the key a plain get of ConfigHolder looks up.
                module.indexPrimaryType(FactoryInstanceFactory(configDefinition))
                val options = BindOptions(0)
                val managerFactory = DiModules.ManagerFactory(2)
                val singletonKind = Kind.Singleton
                // Because this definition is of Singleton kind, ManagerFactory runs once, on first
                // resolution, and the same GooglePayManager is returned after that.
                val managerBinding = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, GooglePayManager::class, null, managerFactory, singletonKind)
                ).also { module.indexPrimaryType(it) }
                val managerDefinition = managerBinding.beanDefinition
                val qualifier = managerDefinition.qualifier
                // Applies the bind options to a definition that is already indexed. The options
                // may change the qualifier or add secondary types, so the two checks below bring
                // the index up to date.
                options.invoke(managerDefinition)
                // The primary key was computed with the old qualifier, so re-indexing also stores
                // the binding under the new key.
                if (managerDefinition.qualifier != qualifier) {
                    module.indexPrimaryType(managerBinding)
                }
                // Each secondary type gets its own key pointing at the same SingleInstanceFactory.
                // Resolving by any of those types therefore returns the same singleton as
                // resolving by GooglePayManager.
                if (!managerDefinition.secondaryTypes.isEmpty()) {
                    for (type in managerDefinition.secondaryTypes) {
                        val mapping = indexKey(
                            type as KClass<*>,
                            managerDefinition.qualifier,
                            managerDefinition.scopeQualifier
                        )
                        module.mappings.put(mapping, managerBinding)
                    }
                }
                return Unit
            }
            // Maps a SebUserModel to its phone number.
            1 -> return (p1 as SebUserModel).phoneNumber
            2 -> {
                val definition = p1 as BeanDefinition<*>
                // This branch and the similar ones below build a new list rather than mutating the
                // old one. The class is appended after any types already bound, so earlier
                // bindings are kept.
                definition.secondaryTypes = definition.secondaryTypes + StaticData.StaticDataBuilder21::class
                return Unit
            }
            3 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + DestinationRepository::class
                return Unit
            }
            4 -> {
                val module = p1 as Module
                // Factory kind: a new ViewModelHolder is created per resolution, while the three
                // singletons below are shared.
                val viewModelFactory = FactoryDefinition(2, 1)
                val rootQualifier = named("_root_")
                val factoryKind = Kind.Factory
                val viewModelDefinition = BeanDefinition(rootQualifier, ViewModelHolder::class, null, viewModelFactory, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(viewModelDefinition))

                val repositoryFactory = ProviderLambda(0)
                val singletonKind = Kind.Singleton
                val repositoryDefinition = BeanDefinition(rootQualifier, FeatureRepository::class, null, repositoryFactory, singletonKind)
                module.indexPrimaryType(SingleInstanceFactory(repositoryDefinition))

                val dataSourceFactory = SingleDefinition(0.toByte(), 2)
                val dataSourceDefinition = BeanDefinition(rootQualifier, FeatureDataSource::class, null, dataSourceFactory, singletonKind)
                module.indexPrimaryType(SingleInstanceFactory(dataSourceDefinition))

                val interactorFactory = BindingLambda(0.toByte(), 1)
                SingleInstanceFactory(
                    BeanDefinition(rootQualifier, FeatureInteractor::class, null, interactorFactory, singletonKind)
                ).also { module.indexPrimaryType(it) }
                return Unit
            }
            5 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + DeeplinkRepository::class
                return Unit
            }
            6 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + DestinationSource.Api::class
                return Unit
            }
            7 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + StringCallback::class
                return Unit
            }
            8 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + TariffInteractor::class
                return Unit
            }
            9 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + PaymentStatusRequestDto::class
                return Unit
            }
            10 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + TelcoTariffRepository::class
                return Unit
            }
            11 -> {
                val data = p1 as IdData
                // Each date field is replaced by its formatted value, and the same IdData instance
                // is returned rather than a copy. The expiration date goes through the telco
                // formatter, the issue date through formatDate, and the birth date comes from
                // birthdateFormatted.
                data.expirationDate = data.formatExpirationDateTelco(data.expirationDate)
                data.issueDate = data.formatDate(data.issueDate)
                data.birthDate = data.birthdateFormatted()
                return data
            }
            12 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + OrderRepository::class
                return Unit
            }
            13 -> {
                // Only casts the argument, so anything that is not a String throws
                // ClassCastException.
                p1 as String
                return Unit
            }
            else -> {
                // Any caseIndex outside 0 to 13 lands here, so the argument must also be a
                // BeanDefinition.
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ServiceFactory::class
                return Unit
            }
        }
    }
}
