/*
 * Collects many single-argument lambdas in one class, switched by id, and most of them are steps
 * of Koin module setup. Several ids add one extra type to a BeanDefinition's secondaryTypes, so
 * the same definition can also be resolved under that type. Ids 6 and 8 fill a Module with
 * root-scoped definitions, pairing each BeanDefinition with an instance factory and indexing it
 * under its primary type. The remaining ids adapt a Modifier, log after a load, format a map entry
 * or read an option value.
 */
package welvaro

import org.koin.core.qualifier.named
import account.AccountFeature
import androidx.compose.ui.Modifier
import bannerdi.BannerDefinitions
import banners.BannerCache
import banners.BannerInteractor
import bindings.ConfigDefinition
import bindings.SessionDefinition
import bindings.StorageDefinition
import cache.CacheManager
import app.fmc.constructor2.CacheReader
import androidx.media3.datasource.cache.CacheWriter
import common.CommonDefinitions
import core.CoreConfig
import core.CoreService
import core.CoreStorage
import app.di.modules.AppDefinitions
import definitions.CacheDefinitions
import details.DetailsState
import logging.AppLogger
import my.beeline.hub.data.banner.BannerRepository
import my.beeline.hub.data.preferences.TelcoPreferences
import my.beeline.hub.data.repository.core.weldetec.tariffplan.WeldeTecTariffPlanRepository
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsMapper
import my.beeline.hub.feature.header.api.HeaderComponent
import network.sync.NetworkClient
import notifications.NotificationRepository
import my.beeline.hub.data.repository.core.offer.OfferRepository
import options.OptionItem
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import promo.PromoRepository
import promotions.PromotionRepository
import registration.ModuleRegistration
import app.connector.observers.LoadResult
import services.ServiceDefinitions
import session.SessionManager
import widgets.WidgetRepository
import writers.WriterDefinitions

@OptIn(KoinInternalApi::class)
class ScopeConfigurator(val id: Int) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        // Every branch returns something: Unit for the setup branches, the call's result for id 0,
        // a String for id 12 and the option's value for the fallback.
        return when (id) {
            0 -> {
                val modifier = argument as Modifier
                androidx.compose.foundation.layout.e_2.h(modifier, 0.0f, 2, 1)
            }
            1 -> {
                val result = argument as LoadResult
                val flags = DetailsState.flags
                // Logging happens only when the loaded data is non-null; the branch returns Unit
                // either way.
                if (result.data() as Unit? != null) {
                    AppLogger.instance.debug("detailed data loaded")
                }
                Unit
            }
            2 -> {
                val definition = argument as BeanDefinition<*>
                // The list is replaced by a new one with the type appended rather than changed in
                // place; adding the same type twice leaves it listed twice.
                definition.secondaryTypes = definition.secondaryTypes + PromoRepository::class
                Unit
            }
            3 -> {
                val definition = argument as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + HeaderComponent::class
                Unit
            }
            4 -> {
                val definition = argument as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + OfferRepository::class
                Unit
            }
            5 -> {
                val definition = argument as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ProductDetailsMapper::class
                Unit
            }
            6 -> {
                val module = argument as Module
                // The "_root_" qualifier names Koin's root scope, so these definitions belong to
                // the top-level container rather than to a child scope.
                val rootQualifier = named("_root_")
                val singleton = Kind.Singleton
                // Each definition here passes null as its own qualifier, so within the root scope
                // it is looked up by its type alone.
                val networkClientDefinition =
                    BeanDefinition(rootQualifier, NetworkClient::class, null, CommonDefinitions(3), singleton)
                // SingleInstanceFactory keeps the first instance it creates and returns it on
                // later requests; indexPrimaryType registers the factory under the key built from
                // the primary type and qualifier.
                module.indexPrimaryType(SingleInstanceFactory(networkClientDefinition))
                val cacheManagerDefinition =
                    BeanDefinition(rootQualifier, CacheManager::class, null, AppDefinitions(1), singleton)
                module.indexPrimaryType(SingleInstanceFactory(cacheManagerDefinition))
                val cacheReaderDefinition =
                    BeanDefinition(rootQualifier, CacheReader::class, null, CacheDefinitions(1), singleton)
                module.indexPrimaryType(SingleInstanceFactory(cacheReaderDefinition))
                val coreServiceDefinition =
                    BeanDefinition(rootQualifier, CoreService::class, null, ServiceDefinitions(4), singleton)
                module.indexPrimaryType(SingleInstanceFactory(coreServiceDefinition))
                val cacheWriterDefinition =
                    BeanDefinition(rootQualifier, CacheWriter::class, null, WriterDefinitions(5), singleton)
                module.indexPrimaryType(SingleInstanceFactory(cacheWriterDefinition))
                val coreStorageDefinition =
                    BeanDefinition(rootQualifier, CoreStorage::class, null, StorageDefinition(2, 0), singleton)
                module.indexPrimaryType(SingleInstanceFactory(coreStorageDefinition))
                val coreConfigDefinition =
                    BeanDefinition(rootQualifier, CoreConfig::class, null, ConfigDefinition(2, 0), singleton)
                module.indexPrimaryType(SingleInstanceFactory(coreConfigDefinition))
                // The SessionManager definition goes through ModuleRegistration instead of being
                // indexed directly like the ones above.
                ModuleRegistration.register(
                    BeanDefinition(rootQualifier, SessionManager::class, null, SessionDefinition(2, 0), singleton),
                    module
                )
                Unit
            }
            7 -> {
                val definition = argument as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + NotificationRepository::class
                Unit
            }
            8 -> {
                val module = argument as Module
                val rootQualifier = named("_root_")
                val singleton = Kind.Singleton
                val bannerCacheDefinition =
                    BeanDefinition(rootQualifier, BannerCache::class, null, BannerDefinitions.SingleDefinition(2), singleton)
                module.indexPrimaryType(SingleInstanceFactory(bannerCacheDefinition))
                // From here on the kind is Factory, so BannerInteractor, BannerRepository and
                // PromotionRepository are built anew on each request, while BannerCache above
                // stays one shared instance.
                val factory = Kind.Factory
                val bannerInteractorDefinition =
                    BeanDefinition(rootQualifier, BannerInteractor::class, null, BannerDefinitions.FactoryDefinition(2), factory)
                // FactoryInstanceFactory holds no instance and calls the definition every time it
                // is asked.
                module.indexPrimaryType(FactoryInstanceFactory(bannerInteractorDefinition))
                val bannerRepositoryDefinition =
                    BeanDefinition(rootQualifier, BannerRepository::class, null, CommonDefinitions(6), factory)
                module.indexPrimaryType(FactoryInstanceFactory(bannerRepositoryDefinition))
                // Same registration as the two above, written with also; the factory itself is not
                // kept after indexing.
                FactoryInstanceFactory(
                    BeanDefinition(rootQualifier, PromotionRepository::class, null, AppDefinitions(3), factory)
                ).also { module.indexPrimaryType(it) }
                Unit
            }
            9 -> {
                val definition = argument as BeanDefinition<*>
                // AccountFeature.Factory is a nested type, so the definition also becomes
                // resolvable under that nested class.
                definition.secondaryTypes = definition.secondaryTypes + AccountFeature.Factory::class
                Unit
            }
            10 -> {
                val definition = argument as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + TelcoPreferences::class
                Unit
            }
            11 -> {
                val definition = argument as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + WeldeTecTariffPlanRepository::class
                Unit
            }
            12 -> {
                val entry = argument as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                "$key = $value"
            }
            13 -> {
                val definition = argument as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + WidgetRepository::class
                Unit
            }
            else -> {
                // Ids not matched above, including negative ones, return the option's value.
                val item = argument as OptionItem
                item.value
            }
        }
    }
}
