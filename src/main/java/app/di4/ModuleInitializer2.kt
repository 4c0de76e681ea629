/*
 * Runs one of eighteen numbered bodies, or a fallback, chosen by caseId, all behind a single
 * (Any?) -> Any? signature. Callers must pass the argument type their case casts to, or the call
 * throws ClassCastException. Most cases configure Koin: some append a secondary type to a
 * BeanDefinition so one definition also answers requests for that type, and others register groups
 * of factories on a Module. The rest are one-off callbacks: a JSON element descriptor builder, a
 * WebView setting, a geolocation permission reply, a DAO query, an event handler and a Compose
 * test tag.
 */
package app.di4

import agnostic2.AgnosticComponent
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import apidi.ApiLambdas
import network.AccountState
import app.dashboard.SuperPowerOption
import app.di.brarilia.BrariLiaModules
import app.di30.RepositoryProvider
import app.di5.BindInitializer
import app.di5.ItemSelectionListener
import app.di5.ModuleInitializer
import app.di5.OptionsInitializer
import app.feature.DefaultFeatureComponentFactory
import app.feature.FeatureComponent
import app.feature.di.FeatureModules
import app.jallevio.ui.OpenJalleVioScreenManager
import app.splash.NoMoneyComponent
import auth.RequestInterceptor
import authdi.InterceptorLambdas
import common.NullDescriptorProvider
import common.PrimitiveDescriptorProvider
import exchange.ExchangeRepository
import exchange.SimRepository
import exchange.data.BalanceDataSource
import exchange.domain.BalanceExchangeInteractor
import exchange.ui.ExchangeScreen
import exchange.ui.ExchangeViewModel
import weldetec.WeldeTecFlow
import httpdi.HttpClientLambdas
import jsonsupport.DeferredDescriptor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import mapping.LiteralDescriptorProvider
import my.beeline.hub.feature.brarilia.ui.content.root.RootContentComponent
import my.beeline.hub.feature.brarilia.ui.content.root.RootContentFactory
import my.beeline.hub.feature.mobileid.api.UrlBuilder
import my.beeline.selfservice.data.MNPAPI
import my.beeline.selfservice.data.NumberDao_Impl
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import okhttp3.OkHttpClient as HttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.withOptions
import org.koin.core.qualifier.named
import payment.PaymentEvent
import rest.ServiceBuilder
import restdi.ServiceBuilderLambdas
import storage.SqlConnection
import utils.ArrayDescriptorProvider
import utils.ObjectDescriptorProvider
import webview2.PendingRequests

/**
 * Lambda bodies grouped in one class; the case index selects the body to run.
 */
class ModuleInitializer2(@JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * The unchecked casts turn untyped initializer and lambda objects into the typed option blocks
     * and Definition values Koin expects; only the raw function type is checked at run time, since
     * generic arguments are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Cases 3, 13 and 14 return a computed value; every other branch returns Unit.
        return when (caseId) {
            0 -> {
                val definition = p1 as BeanDefinition<*>
                // Reassigning with + keeps any types added earlier and appends this one, so
                // get<NoMoneyComponent.Factory>() resolves to this definition too; cases 1, 2, 5,
                // 6, 9, 11 and 12 repeat the pattern with other types.
                definition.secondaryTypes = definition.secondaryTypes + NoMoneyComponent.Factory::class
                Unit
            }
            1 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ItemSelectionListener::class
                Unit
            }
            2 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + AgnosticComponent::class
                Unit
            }
            // True for any non-empty string: "a" gives true and "" gives false; a null argument
            // fails the cast instead of returning false.
            3 -> (p1 as String).length > 0
            4 -> {
                val module = p1 as Module
                module.factory<FeatureComponent.Factory>(definition = FeatureModules.ComponentFactoryDefinition(2))
                // The option block from ModuleInitializer case 1 is applied to this definition
                // right as it is registered, while FeatureComponent.Factory above gets no options.
                module.factory<DefaultFeatureComponentFactory>(definition = FeatureModules.DefaultFactoryDefinition(2))
                    .withOptions(ModuleInitializer(1) as (BeanDefinition<DefaultFeatureComponentFactory>.() -> Unit))
                Unit
            }
            5 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + OpenJalleVioScreenManager::class
                Unit
            }
            6 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + UrlBuilder::class
                Unit
            }
            7 -> {
                val module = p1 as Module
                // Registers eight factories, and three of them receive option blocks from other
                // initializer classes, so their extra settings are set there rather than here.
                module.factory<ExchangeRepository>(definition = BrariLiaModules.ExchangeRepositoryDefinition(2))
                module.factory<SimRepository>(definition = BrariLiaModules.SimRepositoryDefinition(2))
                module.factory<RootContentComponent>(definition = BrariLiaModules.RootContentComponentDefinition(2))
                    .withOptions(ModuleInitializer(7) as (BeanDefinition<RootContentComponent>.() -> Unit))
                module.factory<BalanceExchangeInteractor>(definition = BrariLiaModules.InteractorDefinition(2))
                    .withOptions(OptionsInitializer(9) as (BeanDefinition<BalanceExchangeInteractor>.() -> Unit))
                module.factory<ExchangeViewModel>(definition = BrariLiaModules.ExchangeViewModelDefinition(2))
                module.factory<RootContentFactory>(definition = BrariLiaModules.RootContentFactoryDefinition(2))
                module.factory<ExchangeScreen.Factory>(definition = BrariLiaModules.ExchangeScreenFactoryDefinition(2))
                module.factory<BalanceDataSource>(definition = BrariLiaModules.BalanceDataSourceDefinition(2))
                    .withOptions(BindInitializer(7) as (BeanDefinition<BalanceDataSource>.() -> Unit))
                Unit
            }
            8 -> {
                val view = p1 as WebView
                // Only JavaScript is switched on; every other WebView setting keeps its current
                // value.
                view.settings.javaScriptEnabled = true
                Unit
            }
            9 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + WeldeTecFlow.Factory::class
                Unit
            }
            10 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Element indices follow call order, so JsonPrimitive gets index 0 and JsonArray
                // index 4; reordering these calls changes the descriptor's indices.
                builder.element("JsonPrimitive", DeferredDescriptor(PrimitiveDescriptorProvider(5)))
                builder.element("JsonNull", DeferredDescriptor(NullDescriptorProvider(5)))
                builder.element("JsonLiteral", DeferredDescriptor(LiteralDescriptorProvider(4)))
                builder.element("JsonObject", DeferredDescriptor(ObjectDescriptorProvider(4)))
                builder.element("JsonArray", DeferredDescriptor(ArrayDescriptorProvider(2)))
                Unit
            }
            11 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + AccountState::class
                Unit
            }
            12 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + RepositoryProvider::class
                Unit
            }
            // Returns whatever the query returns for the given connection, passing its result
            // straight to the caller.
            13 -> NumberDao_Impl.queryNumbers(p1 as SqlConnection)
            14 -> PaymentSmartSimViewModel.handleEvent(p1 as PaymentEvent)
            15 -> {
                val module = p1 as Module
                // Each of the four factories in this case is registered under a name, so callers
                // must request it with the same qualifier; an unqualified get of these types will
                // not find them.
                module.factory<HttpClient>(
                    named("mnpHTTPClient"),
                    HttpClientLambdas(0.toByte(), 8) as Definition<HttpClient>
                )
                module.factory<RequestInterceptor>(
                    named("mnpRefreshTokenInterceptor"),
                    InterceptorLambdas(0.toByte(), 7) as Definition<RequestInterceptor>
                )
                module.factory<ServiceBuilder>(
                    named("mnpRetrofit"),
                    ServiceBuilderLambdas(5) as Definition<ServiceBuilder>
                )
                module.factory<MNPAPI>(
                    named("mnpApi"),
                    ApiLambdas(6) as Definition<MNPAPI>
                )
                Unit
            }
            16 -> {
                val granted = p1 as Boolean
                // Only the second argument differs between the branches, true when granted and
                // false otherwise; if there is no pending request or no callback, nothing is
                // invoked.
                PendingRequests.pendingGeolocation?.let {
                    if (granted) it.callback?.invoke(it.origin, true, false)
                    else it.callback?.invoke(it.origin, false, false)
                }
                Unit
            }
            17 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Tests can locate this node by the tag string, so changing the string breaks any
                // lookup that uses it.
                receiver.testTag = "NEW_CHAT_SCREEN_CONTAINER"
                Unit
            }
            else -> {
                // Any caseId outside 0 to 17 lands here: it only checks that p1 is a
                // SuperPowerOption, throwing ClassCastException otherwise, and returns Unit.
                p1 as SuperPowerOption
                Unit
            }
        }
    }

}
