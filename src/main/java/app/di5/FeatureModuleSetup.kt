/*
 * Dispatches on kind in the same shape as CoreModuleSetup: many kinds append one secondary type to
 * a BeanDefinition, and others set Compose test tags, add included modules or transform a value.
 * Kind 4 builds the tariffs module. It includes two modules and registers the interactor and
 * repository factories, runs a binding block on each bean and indexes every resulting secondary
 * type. Kind 13 registers the bonuses storage as a singleton and its view model as a factory. The
 * argument must match the type each branch casts to, or a ClassCastException is thrown.
 */
package app.di5

import org.koin.core.qualifier.named
import bonuses.data.BonusesStorage
import bonuses.di.BonusesDefinitions
import bonuses.ui.BonusesViewModel
import my.beeline.hub.data.payment.cards.CardsRepository
import catalog.CatalogInteractor
import org.koin.core.definition.BeanDefinition
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory
import family.FamilyInteractor
import my.beeline.hub.ui.showcase.feature.movies.domain.MoviesInteractor
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderTopic
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixViewModel
import my.beeline.selfservice.di.numberPurchaseNetworkModule
import my.beeline.hub.ui.showcase.feature.news.domain.NewsInteractor
import my.beeline.hub.feature.messenger.api.notificationlist.model.NotificationItem
import roaming.data.RoamingRepository
import roaming.domain.RoamingInteractor
import androidx.compose.ui.semantics.testTag
import my.beeline.hub.ui.showcase.feature.services.di.servicesShowcaseModule
import tariffs.data.tariffsDataModule
import tariffs.di.TariffsDefinitions
import tariffs.di.TariffsRepositoryImpl
import tariffs.network.tariffsNetworkModule
import tariffs.presentation.TariffsInteractor
import wallet.WalletRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey

/**
 * Module, binding and UI lambdas of several features, selected by [kind].
 */
@OptIn(KoinInternalApi::class)
class FeatureModuleSetup(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + CatalogInteractor::class
                Unit
            }
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Compose UI tests can find the messenger root container by this tag.
                receiver.testTag = "MESSENGER_ROOT_CONTENT_CONTAINER"
                Unit
            }
            2 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + CardsRepository::class
                Unit
            }
            3 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + RoamingInteractor::class
                Unit
            }
            4 -> {
                val module = p1 as Module
                val includes = arrayOf(tariffsDataModule, tariffsNetworkModule)
                // The tariffs data and network definitions load together with this module.
                module.includedModules.addAll(includes)

                val interactorBinder = BindingSetup(1)
                val interactorDefinition = TariffsDefinitions.Interactor(2)
                val rootQualifier = named("_root_")
                val factoryKind = Kind.Factory
                val interactorFactory = FactoryInstanceFactory(
                    BeanDefinition(rootQualifier, TariffsInteractor::class, null, interactorDefinition, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val interactorBean = interactorFactory.beanDefinition
                val interactorQualifier = interactorBean.qualifier
                // The binder may add secondary types or change the qualifier, and both cases are
                // handled by the checks that follow.
                interactorBinder.invoke(interactorBean)
                // the binding block may change the qualifier, which needs a new index entry
                if (interactorBean.qualifier != interactorQualifier) {
                    module.indexPrimaryType(interactorFactory)
                }
                val interactorTypesEmpty = interactorBean.secondaryTypes.isEmpty()
                // One mappings map is shared by the interactor and repository loops, so each
                // secondary key ends up pointing at its own factory.
                val mappings = module.mappings
                if (!interactorTypesEmpty) {
                    for (secondaryType in interactorBean.secondaryTypes) {
                        val mapping = indexKey(secondaryType, interactorBean.qualifier, interactorBean.scopeQualifier)
                        mappings.put(mapping, interactorFactory)
                    }
                }

                // Kind 3 of CoreModuleSetup appends TariffsRepository to the bean, so the loop
                // below adds a TariffsRepository key under "_root_" that resolves to
                // TariffsRepositoryImpl.
                val repositoryBinder = CoreModuleSetup(3)
                val repositoryDefinition = TariffsDefinitions.Repository(2)
                val repositoryFactory = FactoryInstanceFactory(
                    BeanDefinition(rootQualifier, TariffsRepositoryImpl::class, null, repositoryDefinition, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val repositoryBean = repositoryFactory.beanDefinition
                val repositoryQualifier = repositoryBean.qualifier
                repositoryBinder.invoke(repositoryBean)
                // A changed qualifier needs the factory indexed again under its new primary key.
                if (repositoryBean.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryFactory)
                }
                if (!repositoryBean.secondaryTypes.isEmpty()) {
                    for (secondaryType in repositoryBean.secondaryTypes) {
                        val mapping = indexKey(secondaryType, repositoryBean.qualifier, repositoryBean.scopeQualifier)
                        mappings.put(mapping, repositoryFactory)
                    }
                }
                Unit
            }
            5 -> {
                val text = p1 as String
                // Returns true for any non-empty text and false for the empty string.
                text.length > 0
            }
            6 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + MoviesInteractor::class
                Unit
            }
            7 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + RoamingRepository::class
                Unit
            }
            8 -> {
                // The services definitions are the main app's services showcase module.
                (p1 as Module).includedModules.add(servicesShowcaseModule)
                Unit
            }
            9 -> {
                val state = p1 as SolsaRixViewModel.State
                SolsaRixViewModel.State.copyState(state, false, false, null, 61)
            }
            10 -> {
                // Only casts the argument and returns Unit; an argument that is not a List throws.
                p1 as List<*>
                Unit
            }
            11 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + NewsInteractor::class
                Unit
            }
            12 -> {
                // Cast only, returning Unit; an argument of another type throws.
                p1 as NotificationItem
                Unit
            }
            13 -> {
                val module = p1 as Module
                val storageDefinition = BonusesDefinitions.Storage(2)
                val rootQualifier = named("_root_")
                val singletonKind = Kind.Singleton
                val storageBean = BeanDefinition(rootQualifier, BonusesStorage::class, null, storageDefinition, singletonKind)
                // The storage is created once per Koin and shared.
                module.indexPrimaryType(SingleInstanceFactory(storageBean))

                val screenDefinition = BonusesDefinitions.Screen(2)
                val factoryKind = Kind.Factory
                // Each request for the bonuses view model builds a new instance.
                module.indexPrimaryType(FactoryInstanceFactory(
                    BeanDefinition(rootQualifier, BonusesViewModel::class, null, screenDefinition, factoryKind),
                ))
                Unit
            }
            14 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + DorteDorRepository::class
                Unit
            }
            15 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + WalletRepository::class
                Unit
            }
            16 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + FamilyInteractor::class
                Unit
            }
            // Returns the topic's name as a String.
            17 -> (p1 as WeldeTecOrderTopic).name
            18 -> {
                // The number-purchase client, interceptor, Retrofit and API: the main app's module.
                (p1 as Module).includedModules.add(numberPurchaseNetworkModule)
                Unit
            }
            19 -> {
                val formatted = p1 as String
                // keeps only the digits of the number without its +7 prefix
                val number = formatted.removePrefix("+7")
                val builder = StringBuilder()
                val length = number.length
                for (i in 0 until length) {
                    val charAt = number[i]
                    // Character.isDigit also accepts non-ASCII Unicode digits, which are copied
                    // through as they are.
                    if (Character.isDigit(charAt)) {
                        builder.append(charAt)
                    }
                }
                builder.toString()
            }
            else -> {
                // Every kind outside 0 to 19, negative ones included, lands here and tags the node
                // as the movies container.
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.testTag = "movies_container"
                Unit
            }
        }
    }
}
