/*
 * Registers the subscription feature's Koin bindings as factories, so every lookup builds a new
 * instance. Interfaces are bound to their default implementations, the API is created from a named
 * Retrofit instance, and one factory builds a component whose lifecycle ends when a
 * caller-supplied coroutine scope completes.
 */
package my.beeline.hub.feature.subscription.di

import my.beeline.hub.feature.subscription.api.SubscriptionComponent
import my.beeline.hub.feature.subscription.api.SubscriptionContentProvider
import my.beeline.hub.feature.subscription.ui.DefaultSubscriptionComponent
import my.beeline.hub.feature.subscription.ui.DefaultSubscriptionContentProvider
import my.beeline.hub.feature.subscription.ui.SubscriptionViewModel
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import org.koin.core.module.dsl.bind
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val subscriptionModule = module {
    factoryOf(::DefaultSubscriptionComponent) { bind<SubscriptionComponent>() }
    factoryOf(::DefaultSubscriptionContentProvider) { bind<SubscriptionContentProvider>() }
    factoryOf(::SubscriptionViewModel)
    // The services list (ServicesActivity): its content, and its component over the screen's
    // coroutine scope, whose end destroys the component (and its kept view model).
    factory<purchase.OrderManager> { subscription.ui.DefaultSubscriptionContentProvider() }
    factory { subscription.ui.SubscriptionViewModel(get(), get(), get(), get(), get(), get()) }
    factory { app.subscription.SubscriptionRepository(get()) }
    factory { get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(app.subscription.SubscriptionApi::class.java) }
    factory<purchase.OrderViewModel> { params ->
        val lifecycle = LifecycleRegistry(Lifecycle.State.CREATED)
        // The caller must pass a CoroutineScope as a factory parameter; when its job completes,
        // normally or by cancellation, the registry is destroyed, which clears the component's
        // instance keeper.
        params.get<CoroutineScope>().coroutineContext.job.invokeOnCompletion { lifecycle.destroy() }
        subscription.ui.SubscriptionComponent(DefaultComponentContext(lifecycle))
    }
}
