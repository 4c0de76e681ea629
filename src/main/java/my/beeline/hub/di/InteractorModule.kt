/*
 * Registers the app's interactors, repositories, use cases and Retrofit API interfaces as Koin
 * singletons. Each `get()` is resolved by the parameter's type from the Koin graph, and by default
 * an instance is built lazily on its first request, so the order of entries here does not matter.
 * The two functions at the end turn the shared Retrofit instance into the notifications and
 * showcase API implementations.
 */
package my.beeline.hub.di

import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.notifications.NotificationsApi
import my.beeline.hub.data.notifications.NotificationsRepository
import my.beeline.hub.data.notifications.UnreadMessagesCountSource
import my.beeline.hub.data.stories.models.UpdateShowcaseStoriesObserver
import my.beeline.hub.interactors.ContactInteractor
import my.beeline.hub.interactors.DataTransferInteractor
import my.beeline.hub.interactors.GetChatTokenInteractor
import my.beeline.hub.interactors.GetPredictWordInteractor
import my.beeline.hub.interactors.OneTimeServicesInteractor
import my.beeline.hub.interactors.SebInteractor
import my.beeline.hub.interactors.exchange.ExchangeInteractor
import my.beeline.hub.interactors.otp.OtpInteractor
import my.beeline.hub.interactors.otp.OtpInteractorImpl
import my.beeline.hub.push.PushReportInteractor
import my.beeline.hub.push.PushReportInteractorImpl
import my.beeline.hub.sebdomain.order_factory.OrderFactoryProvider
import my.beeline.hub.sebdomain.order_factory.OrderInteractor
import my.beeline.hub.showcase.ShowcaseApi
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.showcase.ShowcaseRepositoryImpl
import my.beeline.hub.ui.main.PhoneDataAnalytics
import my.beeline.hub.ui.main.dashboard.viewmodels.GetSpecialOffersUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Every type requested through `get()` must be registered in the graph by the time its consumer is
 * first resolved, or Koin fails at runtime.
 */
val interactorModule: Module = module {
  single { OneTimeServicesInteractor(get()) }

  single { ExchangeInteractor(get(), get()) }

  single { DataTransferInteractor(get(), get()) }

  // `singleOf` with a constructor reference fills every constructor parameter through `get()`
  // automatically.
  singleOf(::OrderFactoryProvider)

  single { OrderInteractor(get(), get()) }

  single { ContactInteractor(get(), get()) }

  single { SebInteractor(get(), get()) }
  single { GetChatTokenInteractor(get(), get(), get()) }
  single { GetPredictWordInteractor(get(), get()) }
  // Registered only under the interface type, so asking for `OtpInteractorImpl` directly would not
  // resolve.
  single<OtpInteractor> { OtpInteractorImpl(get(), get(), get()) }

  // `bind` adds the interface as a second type, so both `PushReportInteractorImpl` and
  // `PushReportInteractor` resolve to this one instance.
  singleOf(::PushReportInteractorImpl) { bind<PushReportInteractor>() }

  single { provideShowcaseAPI(get()) }

  single<ShowcaseRepository> { ShowcaseRepositoryImpl(get()) }

  single { GetSpecialOffersUseCase(get(), get()) }

  single { UnreadMessagesCountSource(get(), get()) }

  // Takes no dependencies, but is still a single instance shared by every consumer.
  single { UpdateShowcaseStoriesObserver() }

  single { NotificationsRepository(get(), get()) }

  single { NotificationSystemService(get()) }

  single { provideNotificationsAPI(get()) }

  singleOf(::PhoneDataAnalytics)
}

/**
 * `Retrofit.create` returns a proxy implementing the interface, and the `single` wrapping it keeps
 * one shared proxy.
 */
fun provideNotificationsAPI(retrofit: Retrofit): NotificationsApi =
  retrofit.create(NotificationsApi::class.java)

fun provideShowcaseAPI(retrofit: Retrofit): ShowcaseApi =
  retrofit.create(ShowcaseApi::class.java)
