/*
 * Dispatches on the integer fixed at construction to one of fifteen numbered behaviors or a
 * default, so one Function1 class can stand in for many separate lambdas. Binding kinds take a
 * Koin BeanDefinition and append one more type it can be resolved as. Kinds 3, 7 and 13 take a
 * Module and register whole groups of factory and singleton definitions in the root scope, running
 * option lambdas over some of them and indexing any types those add. The rest adjust a Compose
 * Modifier, reset a products state, or forward to a view model helper; every branch casts its
 * input first, so the wrong input type throws ClassCastException.
 */
package app.di13

import org.koin.core.qualifier.named
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import retrofit2.Retrofit
import androidx.compose.ui.Modifier
import app.di3.DependencyModules
import app.designsystem.progressindicator.FragmentFactoryLambda
import app.di.ModuleDispatcher
import app.di.modules2.DefinitionDispatcher
import app.di.modules2.ModuleLambda
import app.gartadex.OrderComponent
import app.events.flow.BooleanEventChannel
import app.events.flow.AppModule
import app.events.flow.UnitEventChannel
import app.fmc.constructor.ProductsState
import app.alnevia.PricePlanCatalogDefinition
import app.alnevia.RefreshRetrofitDefinition
import app.alnevia.RetrofitDefinition
import app.di27.CardsDefinition
import app.di27.CorePaymentDefinition
import app.di4.DefinitionLambdas
import app.di4.DiModuleInitializer
import app.showcase.favorites.ElroVexViewModel
import auth.TokenAuthenticationInterceptor
import org.koin.core.definition.BeanDefinition
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.clickable
import elroVex.ui.settings.ViewModel
import header.HeaderRenderer
import org.koin.core.instance.FactoryInstanceFactory
import localization.Translator
import mnp.MnpPaymentRequest
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.NotificationPermissionPreferences
import my.beeline.hub.data.repository.velviVia.BalanceRepositoryImpl
import my.beeline.hub.data.repository.lifestyle.LifestyleRepository
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsView
import my.beeline.selfservice.data.API
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import okhttp3.OkHttpClient as HttpClient
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.pref.BalancePreferences
import pricing.PriceFormatter
import app.gartadex.OrderViewModel
import my.beeline.hub.identification.selfservice.register.ActivateViewModel
import selfservice.welrenor.RefreshTokenApi
import showcase.favorites.CacheAdapter
import showcase.favorites.DefaultEditTopActionsComponent
import showcase.favorites.DefaultTopActionsComponent
import showcase.favorites.NetworkAdapter
import showcase.favorites.TopActionsRepository
import simply.balance.BalanceDefinitions
import simply.balance.BalanceViewModel

/**
 * The opt-in covers the Koin internals used below, such as indexPrimaryType, mappings and
 * indexKey, which the module branches call directly instead of going through the public module
 * DSL.
 */
@OptIn(KoinInternalApi::class)
class ModuleDefinitions(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Branches that transform or query their input return that result; branches that only mutate
     * their input fall through to the final Unit.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // The binding branches build a new list with one extra KClass appended and
                // reassign it, which lets a module branch later index this definition under that
                // type too.
                val beanHolder = input as BeanDefinition<*>
                beanHolder.secondaryTypes = beanHolder.secondaryTypes + HeaderRenderer::class
            }
            1 -> {
                val beanHolder = input as BeanDefinition<*>
                beanHolder.secondaryTypes = beanHolder.secondaryTypes + OrderComponent::class
            }
            2 -> {
                // Modifier chains are immutable, so this returns a new Modifier drawn at 60%
                // opacity and leaves the caller's modifier untouched.
                return (input as Modifier).alpha(0.6f)
            }
            3 -> {
                // Registers BalancePreferences and BalanceRepositoryImpl with option lambdas, then
                // BalanceViewModel and PriceFormatter as plain factories; every definition here is
                // a Factory with no qualifier of its own.
                val module = input as Module
                val prefsOptions: Function1<Any?, Any?> = ModuleDispatcher(7)
                val prefsDefinition = BalanceDefinitions.BalancePrefsFactory(2)
                // This is the qualifier Koin gives its root scope, so every definition below
                // belongs to the global scope rather than to a named one.
                val rootQualifier = named("_root_")
                val factoryKind = Kind.Factory
                // A FactoryInstanceFactory calls its definition on every resolution, so each
                // request gets a new BalancePreferences; it is indexed under its primary type at
                // once, before the options run.
                val prefsFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, BalancePreferences::class, null, prefsDefinition, factoryKind)).also { module.indexPrimaryType(it) }
                val prefsBean = prefsFactory.beanDefinition
                // The qualifier is captured before the options run so that a change made by them
                // can be detected by comparison afterwards.
                val prefsQualifier = prefsBean.qualifier
                // The option lambda receives the live bean definition and may edit it in place,
                // such as its qualifier or secondaryTypes; its return value is ignored.
                prefsOptions.invoke(prefsBean)
                // The options may change the qualifier, so the definition is indexed again under the new one
                if (prefsBean.qualifier != prefsQualifier) {
                    module.indexPrimaryType(prefsFactory)
                }
                val prefsTypesEmpty = prefsBean.secondaryTypes.isEmpty()
                val mappings = module.mappings
                if (!prefsTypesEmpty) {
                    // Each bound secondary type points to the same factory
                    for (type in prefsBean.secondaryTypes) {
                        // indexKey combines the type, qualifier and scope qualifier, so the same
                        // bound type under a different qualifier or scope gets a separate map
                        // entry instead of overwriting this one.
                        val mapping = indexKey(type, prefsBean.qualifier, prefsBean.scopeQualifier)
                        mappings.put(mapping, prefsFactory)
                    }
                }
                // The repository goes through the same sequence as the preferences: create, index,
                // apply options, re-index on a qualifier change, then index each bound type.
                val repositoryOptions: Function1<Any?, Any?> = DiModuleInitializer(6)
                val repositoryDefinition = BalanceDefinitions.BalanceRepositoryFactory(2)
                val repositoryFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, BalanceRepositoryImpl::class, null, repositoryDefinition, factoryKind)).also { module.indexPrimaryType(it) }
                val repositoryBean = repositoryFactory.beanDefinition
                val repositoryQualifier = repositoryBean.qualifier
                repositoryOptions.invoke(repositoryBean)
                if (repositoryBean.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryFactory)
                }
                if (!repositoryBean.secondaryTypes.isEmpty()) {
                    for (type in repositoryBean.secondaryTypes) {
                        val mapping = indexKey(type, repositoryBean.qualifier, repositoryBean.scopeQualifier)
                        mappings.put(mapping, repositoryFactory)
                    }
                }
                // The view model and formatter get no option lambdas, so each is reachable only
                // through its own primary type.
                val viewModelDefinition = BalanceDefinitions.BalanceViewModelFactory(2)
                val viewModelBean = BeanDefinition(rootQualifier, BalanceViewModel::class, null, viewModelDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(viewModelBean))
                val formatterDefinition = BalanceDefinitions.BalanceFormatterFactory(2)
                FactoryInstanceFactory(BeanDefinition(rootQualifier, PriceFormatter::class, null, formatterDefinition, factoryKind)).also { module.indexPrimaryType(it) }
            }
            4 -> {
                // The cast only checks the input type; whatever state came in, the fixed
                // LoadingState is returned.
                input as ProductsState
                return ProductsState.LoadingState
            }
            5 -> {
                val beanHolder = input as BeanDefinition<*>
                beanHolder.secondaryTypes = beanHolder.secondaryTypes + ProductDetailsView.PresenterFactory::class
            }
            6 -> {
                val beanHolder = input as BeanDefinition<*>
                beanHolder.secondaryTypes = beanHolder.secondaryTypes + ActivateViewModel::class
            }
            7 -> {
                val module = input as Module
                // Registers TopActionsRepository, ElroVexViewModel and the settings ViewModel as
                // plain root-scope factories, then the top-actions components and event channels
                // with option lambdas, and NetworkAdapter last.
                val repositoryDefinition = AppModule.StoreFactory()
                val rootQualifier = named("_root_")
                val factoryKind = Kind.Factory
                val repositoryBean = BeanDefinition(rootQualifier, TopActionsRepository::class, null, repositoryDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(repositoryBean))
                val favoritesDefinition = AppModule.FeatureFactory()
                val favoritesBean = BeanDefinition(rootQualifier, ElroVexViewModel::class, null, favoritesDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(favoritesBean))
                val settingsDefinition = AppModule.ViewModelFactory()
                val settingsBean = BeanDefinition(rootQualifier, ViewModel::class, null, settingsDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(settingsBean))
                // The top-actions component follows the create, index, apply options, re-index,
                // bind-secondary-types sequence used throughout this branch.
                val topActionsOptions: Function1<Any?, Any?> = ModuleDispatcher(10)
                val topActionsDefinition = AppModule.ServiceFactory()
                val topActionsFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, DefaultTopActionsComponent::class, null, topActionsDefinition, factoryKind)).also { module.indexPrimaryType(it) }
                val topActionsBean = topActionsFactory.beanDefinition
                val topActionsQualifier = topActionsBean.qualifier
                topActionsOptions.invoke(topActionsBean)
                // The options may change the qualifier, so the definition is indexed again under the new one
                if (topActionsBean.qualifier != topActionsQualifier) {
                    module.indexPrimaryType(topActionsFactory)
                }
                val topActionsTypesEmpty = topActionsBean.secondaryTypes.isEmpty()
                // The module's mapping table is fetched once and reused by every later
                // secondary-type loop in this branch.
                val mappings = module.mappings
                if (!topActionsTypesEmpty) {
                    // Each bound secondary type points to the same factory
                    for (type in topActionsBean.secondaryTypes) {
                        val mapping = indexKey(type, topActionsBean.qualifier, topActionsBean.scopeQualifier)
                        mappings.put(mapping, topActionsFactory)
                    }
                }
                // The edit component reuses the same sequence and the same mappings table as the
                // component above.
                val editTopActionsOptions: Function1<Any?, Any?> = DiModuleInitializer(9)
                val editTopActionsDefinition = AppModule.ListServiceFactory()
                val editTopActionsFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, DefaultEditTopActionsComponent::class, null, editTopActionsDefinition, factoryKind)).also { module.indexPrimaryType(it) }
                val editTopActionsBean = editTopActionsFactory.beanDefinition
                val editTopActionsQualifier = editTopActionsBean.qualifier
                editTopActionsOptions.invoke(editTopActionsBean)
                if (editTopActionsBean.qualifier != editTopActionsQualifier) {
                    module.indexPrimaryType(editTopActionsFactory)
                }
                if (!editTopActionsBean.secondaryTypes.isEmpty()) {
                    for (type in editTopActionsBean.secondaryTypes) {
                        val mapping = indexKey(type, editTopActionsBean.qualifier, editTopActionsBean.scopeQualifier)
                        mappings.put(mapping, editTopActionsFactory)
                    }
                }
                // CacheAdapter is a plain factory, so only its primary type is indexed.
                val cacheDefinition = AppModule.WrapperFactory()
                val cacheBean = BeanDefinition(rootQualifier, CacheAdapter::class, null, cacheDefinition, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(cacheBean))
                val booleanChannelOptions: Function1<Any?, Any?> = ModuleLambda(8)
                val booleanChannelDefinition = AppModule.DefaultProvider()
                // Unlike the factories above, a SingleInstanceFactory builds its instance once and
                // returns it on every later resolution, so all consumers share one
                // BooleanEventChannel.
                val singletonKind = Kind.Singleton
                val booleanChannelFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, BooleanEventChannel::class, null, booleanChannelDefinition, singletonKind)).also { module.indexPrimaryType(it) }
                val booleanChannelBean = booleanChannelFactory.beanDefinition
                val booleanChannelQualifier = booleanChannelBean.qualifier
                // Options run after indexing, just as for the factories, so a qualifier or bound
                // types they add are handled by the two steps that follow.
                booleanChannelOptions.invoke(booleanChannelBean)
                if (booleanChannelBean.qualifier != booleanChannelQualifier) {
                    module.indexPrimaryType(booleanChannelFactory)
                }
                if (!booleanChannelBean.secondaryTypes.isEmpty()) {
                    for (type in booleanChannelBean.secondaryTypes) {
                        val mapping = indexKey(type, booleanChannelBean.qualifier, booleanChannelBean.scopeQualifier)
                        mappings.put(mapping, booleanChannelFactory)
                    }
                }
                // UnitEventChannel is also a singleton, so one shared channel instance serves
                // every resolution.
                val unitChannelOptions: Function1<Any?, Any?> = DependencyModules(8)
                val unitChannelDefinition = AppModule.FallbackProvider()
                val unitChannelFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, UnitEventChannel::class, null, unitChannelDefinition, singletonKind)).also { module.indexPrimaryType(it) }
                val unitChannelBean = unitChannelFactory.beanDefinition
                val unitChannelQualifier = unitChannelBean.qualifier
                unitChannelOptions.invoke(unitChannelBean)
                if (unitChannelBean.qualifier != unitChannelQualifier) {
                    module.indexPrimaryType(unitChannelFactory)
                }
                if (!unitChannelBean.secondaryTypes.isEmpty()) {
                    for (type in unitChannelBean.secondaryTypes) {
                        val mapping = indexKey(type, unitChannelBean.qualifier, unitChannelBean.scopeQualifier)
                        mappings.put(mapping, unitChannelFactory)
                    }
                }
                // NetworkAdapter is registered last as a plain factory with no options.
                val networkDefinition = AppModule.AdapterFactory()
                FactoryInstanceFactory(BeanDefinition(rootQualifier, NetworkAdapter::class, null, networkDefinition, factoryKind)).also { module.indexPrimaryType(it) }
            }
            8 -> {
                val beanHolder = input as BeanDefinition<*>
                beanHolder.secondaryTypes = beanHolder.secondaryTypes + LifestyleRepository::class
            }
            9 -> {
                val beanHolder = input as BeanDefinition<*>
                beanHolder.secondaryTypes = beanHolder.secondaryTypes + NotificationPermissionPreferences::class
            }
            10 -> {
                val beanHolder = input as BeanDefinition<*>
                beanHolder.secondaryTypes = beanHolder.secondaryTypes + Translator::class
            }
            11 -> {
                // Forwards the payment request to the purchase loader helper and returns its
                // result unchanged.
                return NumberPurchaseLoaderViewModel.handlePaymentRequest(input as MnpPaymentRequest)
            }
            12 -> {
                // Returns whatever the loader helper reports for this message screen.
                return MNPLoaderViewModel.isPaymentScreenShown(input as MessageScreen)
            }
            13 -> {
                // Registers seven factory definitions, two of them HttpClient and two Retrofit,
                // which share a primary type and differ only by qualifier, so each must be
                // resolved by name.
                val module = input as Module
                val apiQualifier = named("selfServiceApi")
                val apiDefinition = CardsDefinition(8)
                val rootQualifier = named("_root_")
                val factoryKind = Kind.Factory
                // Each registration returns the qualifier used by the next definition
                val refreshApiQualifier = named("selfServiceRefreshApi").also { module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, API::class, apiQualifier, apiDefinition, factoryKind))) }
                val refreshApiDefinition = CorePaymentDefinition(7)
                val interceptorQualifier = named("selfServiceRefreshTokenAuthenticationInterceptor").also { module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, RefreshTokenApi::class, refreshApiQualifier, refreshApiDefinition, factoryKind))) }
                val interceptorDefinition = DefinitionLambdas(11)
                // The interceptor is registered under
                // "selfServiceRefreshTokenAuthenticationInterceptor", and "selfServiceHTTPClient"
                // is prepared for the first HttpClient.
                val httpClientQualifier = named("selfServiceHTTPClient").also { module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, TokenAuthenticationInterceptor::class, interceptorQualifier, interceptorDefinition, factoryKind))) }
                val httpClientDefinition = DefinitionDispatcher(12)
                val refreshHttpClientQualifier = named("selfServiceRefreshHTTPClient").also { module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, HttpClient::class, httpClientQualifier, httpClientDefinition, factoryKind))) }
                val refreshHttpClientDefinition = PricePlanCatalogDefinition(12)
                // Here the second HttpClient is registered under "selfServiceRefreshHTTPClient"; a
                // lookup for HttpClient without one of these two qualifiers does not match either
                // of these definitions.
                val retrofitQualifier = named("selfServiceRetrofit").also { module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, HttpClient::class, refreshHttpClientQualifier, refreshHttpClientDefinition, factoryKind))) }
                val retrofitDefinition = RetrofitDefinition(14)
                // The first Retrofit is stored under "selfServiceRetrofit", and
                // "selfServiceRefreshRetrofit" is made ready for the final definition.
                val refreshRetrofitQualifier = named("selfServiceRefreshRetrofit").also { module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, Retrofit::class, retrofitQualifier, retrofitDefinition, factoryKind))) }
                val refreshRetrofitDefinition = RefreshRetrofitDefinition(12)
                // The last definition needs no further name, so it is created and indexed directly
                // under the qualifier prepared one step earlier.
                FactoryInstanceFactory(BeanDefinition(rootQualifier, Retrofit::class, refreshRetrofitQualifier, refreshRetrofitDefinition, factoryKind)).also { module.indexPrimaryType(it) }
            }
            14 -> {
                val beanHolder = input as BeanDefinition<*>
                beanHolder.secondaryTypes = beanHolder.secondaryTypes + OrderViewModel::class
            }
            else -> {
                // With enabled set to false, clickable ignores taps, and alpha 0.2 dims the
                // element more than the 0.6 of kind 2; the original modifier is left as it is.
                return (input as Modifier).clickable(enabled = false, onClick = FragmentFactoryLambda(4) as () -> Unit).alpha(0.2f)
            }
        }
        // Only the binding and module branches reach this point, and since they work through side
        // effects on their input, callers receive Unit.
        return Unit
    }

}
