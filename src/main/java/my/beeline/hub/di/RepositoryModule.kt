/*
 * Declares the Koin module that binds repository interfaces, two Room databases and their DAOs to
 * singleton definitions, plus top-level provider functions that some of those definitions call.
 * Each definition is built lazily the first time something requests its type. Every get() is
 * resolved from the type that the constructor or provider parameter expects. Because resolution is
 * lazy, declaration order inside the module does not constrain construction: StoryDao and ChatDao
 * reach their databases through get() wherever those databases are declared. The provider
 * functions hold no state and only forward resolved dependencies into the implementation
 * constructors.
 */
package my.beeline.hub.di

import android.content.Context
import androidx.room.Room
import app.chat2.ChatDao
import com.google.gson.Gson
import my.beeline.data.settings.NewSettingsRepository
import my.beeline.data.settings.NewSettingsRepositoryImpl
import my.beeline.data.settings.SettingsApi
import my.beeline.hub.coredata.api.DashboardApi
import my.beeline.hub.data.briretec.BriretecRepository
import my.beeline.hub.data.briretec.BriretecRepositoryImpl
import my.beeline.hub.data.games.GamesRepository
import my.beeline.hub.data.games.GamesRepositoryImpl
import my.beeline.hub.data.hitter.HitterRepository
import my.beeline.hub.data.hitter.HitterRepositoryImpl
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.payment.PaymentAPI
import my.beeline.hub.data.payment.PaymentNetworkApi
import my.beeline.hub.data.payment.cards.CardsRepository
import my.beeline.hub.data.payment.cards.CardsRepositoryImpl
import my.beeline.hub.data.payment.core_payment.CorePaymentRepository
import my.beeline.hub.data.payment.core_payment.CorePaymentRepositoryImpl
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepositoryImpl
import my.beeline.hub.data.repository.core.OnboardingRepository
import my.beeline.hub.data.repository.core.OnboardingRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthCoroutineRepository
import my.beeline.hub.data.repository.core.auth.AuthCoroutineRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepositoryImpl
import my.beeline.hub.data.repository.core.chat.ChatRepository
import my.beeline.hub.data.repository.core.chat.ChatRepositoryImpl
import my.beeline.hub.data.repository.core.config.ConfigRepository
import my.beeline.hub.data.repository.core.config.ConfigRepositoryImpl
import my.beeline.hub.data.repository.core.contact.ContactPhoneRepository
import my.beeline.hub.data.repository.core.contact.ContactPhoneRepositoryImpl
import my.beeline.hub.data.repository.core.contact.ContactRepository
import my.beeline.hub.data.repository.core.contact.ContactRepositoryImpl
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepositoryImpl
import my.beeline.hub.data.repository.core.data.DataCollectionRepository
import my.beeline.hub.data.repository.core.force_update.ForceUpdateRepository
import my.beeline.hub.data.repository.core.force_update.ForceUpdateRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepository
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.hub.data.repository.core.order.OrderRepository
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl
import my.beeline.hub.data.repository.core.priceplanCatalog.PricePlanCatalogRepository
import my.beeline.hub.data.repository.core.priceplanCatalog.PriceplanCatalogRepositoryImpl
import my.beeline.hub.data.repository.core.regions.RegionsRepository
import my.beeline.hub.data.repository.core.regions.RegionsRepositoryImpl
import my.beeline.hub.data.repository.core.settings.SettingsRepository
import my.beeline.hub.data.repository.core.settings.SettingsRepositoryImpl
import my.beeline.hub.data.repository.core.stub.TechStubRepository
import my.beeline.hub.data.repository.core.stub.TechStubStubRepositoryImpl
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl
import my.beeline.hub.data.stories.StoriesRepository
import my.beeline.hub.data.stories.StoriesRepositoryImpl
import my.beeline.hub.data.stories.room.StoriesDatabase
import my.beeline.hub.data.stories.room.dao.StoryDao
import my.beeline.hub.exchangedata.repository.ExchangeRepository
import my.beeline.hub.exchangedata.repository.ExchangeRepositoryImpl
import app.network4.TelcoApiService
import my.beeline.hub.network.NonAuthApi
import my.beeline.hub.push.BeelineNotificationManager
import my.beeline.hub.room.AppDatabase
import my.beeline.hub.sebdata.repository.SebRepository
import my.beeline.hub.sebdata.repository.SebRepositoryImpl
import my.beeline.hub.traffictransferdata.repository.LanviRenRepository
import my.beeline.hub.traffictransferdata.repository.LanviRenRepositoryImpl
import my.beeline.hub.ui.main.dashboard.roaming.country.CountryRepository
import my.beeline.hub.ui.main.dashboard.roaming.country.InMemoryCountryRepositoryImpl
import my.beeline.hub.ui.main.dashboard.roaming.home.PrefRoamingAtHomeUsagesRepositoryImpl
import my.beeline.hub.ui.main.dashboard.roaming.home.RoamingAtHomeUsagesRepository
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Most entries use single<Interface>, which registers the instance under the interface type only,
 * so callers must request the interface rather than the Impl class. The number of get() calls in
 * each lambda must match the constructor's parameter count, because each get() fills one parameter
 * by its declared type.
 */
val repositoryModule = module {
    single<AccountRepository> { AccountRepositoryImpl(get(), get(), get()) }
    // Ten dependencies are resolved here, each by the type of the matching AuthRepositoryImpl
    // constructor parameter, so adding a parameter there means adding a get() here.
    single<AuthRepository> { AuthRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<RestorePasswordRepository> { RestorePasswordRepositoryImpl(get(), get()) }
    single<AuthCoroutineRepository> { AuthCoroutineRepositoryImpl(get(), get()) }

    // Goes through provideCardsRepository, so get() resolves PaymentNetworkApi, the provider's
    // parameter type.
    single<CardsRepository> { provideCardsRepository(get()) }
    // Resolves PaymentAPI, a different type from the PaymentNetworkApi used for cards, so both
    // APIs need their own bindings.
    single<CorePaymentRepository> { provideCorePaymentRepository(get()) }
    // The four get() calls resolve by parameter type in provideDashboardRepository order:
    // TelcoApiService, Preferences, Gson, DashboardApi. Each must be bound elsewhere or resolution fails
    // at first injection.
    single<DashboardRepository> { provideDashboardRepository(get(), get(), get(), get()) }
    // Resolves TelcoApiService, Preferences and Gson in the provider's parameter order; the order
    // and regions entries below follow the same three-argument pattern.
    single<OfferRepository> { provideOfferRepository(get(), get(), get()) }
    single<PricePlanCatalogRepository> { PriceplanCatalogRepositoryImpl(get(), get(), get(), get(), get()) }
    single<OrderRepository> { provideOrderRepository(get(), get(), get()) }
    single<RegionsRepository> { provideRegionsRepository(get(), get(), get()) }
    single<StoriesRepository> { StoriesRepositoryImpl(get(), get()) }
    // Resolves TelcoApiService, Preferences, Gson and NotificationSystemService; the last one is
    // what sets this apart from the offer, order and regions providers.
    single<SettingsRepository> { provideSettingsRepository(get(), get(), get(), get()) }
    // Same three dependencies as the offer provider: TelcoApiService, Preferences and Gson.
    single<SubscriptionsRepository> { provideSubscriptionsRepository(get(), get(), get()) }
    // Resolves NonAuthApi and Gson rather than TelcoApiService, following
    // provideForceUpdateRepository's signature.
    single<ForceUpdateRepository> { provideForceUpdateRepository(get(), get()) }
    single<RoamingAtHomeUsagesRepository> { PrefRoamingAtHomeUsagesRepositoryImpl(get()) }
    // Takes no dependencies, and as a single its one instance lives as long as the Koin container.
    single<CountryRepository> { InMemoryCountryRepositoryImpl() }
    // Registered under the AppDatabase and StoriesDatabase types themselves; both resolve a
    // Context, so the container needs a Context definition before either database is first
    // requested.
    single { provideRoomDatabase(get()) }
    single { provideStoriesDatabase(get()) }
    // Depends on the StoriesDatabase single above, so every StoryDao request is served from that
    // one database instance.
    single { provideStoryDao(get()) }
    single<B2BDetailsRepository> { B2BDetailsRepositoryImpl(get(), get(), get()) }
    // Registered under the concrete class only, as is DataCollectionRepository on the next line,
    // so consumers must ask for those classes directly.
    single { BeelineNotificationManager(get()) }
    single { DataCollectionRepository(get()) }
    // singleOf builds the instance from the constructor reference and resolves every constructor
    // parameter by type. bind adds ContactPhoneRepository as a second type, so both the interface
    // and the Impl class yield the same instance.
    singleOf(::ContactPhoneRepositoryImpl) { bind<ContactPhoneRepository>() }
    singleOf(::ContactRepositoryImpl) { bind<ContactRepository>() }
    // The named argument fills provideChatDao's AppDatabase parameter, so the ChatDao comes from
    // the same database singleton declared above.
    single { provideChatDao(appDatabase = get()) }
    single<ChatRepository> { ChatRepositoryImpl(get(), get(), get(), get()) }

    single<ConfigRepository> { ConfigRepositoryImpl(get(), get()) }
    single<GamesRepository> { GamesRepositoryImpl(get()) }
    single<HitterRepository> { HitterRepositoryImpl(get(), get(), get()) }
    single<BriretecRepository> { BriretecRepositoryImpl(get()) }
    // Keyed by the concrete class ConfigRepositoryImpl, so requesting that class returns this
    // instance. It is created separately from the one bound to ConfigRepository at the top of this
    // group.
    single { ConfigRepositoryImpl(get(), get()) }

    // WeldeTec
    includes(weldeTecRepositoryModule)

    //Seb
    single<SebRepository> { SebRepositoryImpl(get()) }

    //traffic transfer
    single<LanviRenRepository> { LanviRenRepositoryImpl(get()) }
    single<ExchangeRepository> { ExchangeRepositoryImpl(get()) }

    single<OnboardingRepository> { OnboardingRepositoryImpl(get()) }
    single<TechStubRepository> { TechStubStubRepositoryImpl(get()) }
    // The named argument api fills provideNewSettingsRepository's SettingsApi parameter, a
    // separate API type from the TelcoApiService behind SettingsRepository.
    single<NewSettingsRepository> { provideNewSettingsRepository(api = get()) }
}

/**
 * The provider functions below are plain factories with no state; Koin calls each one once per
 * single. A new dependency must be added both to the parameter list and as an extra get() in the
 * module.
 */
fun provideCardsRepository(api: PaymentNetworkApi): CardsRepository {
    return CardsRepositoryImpl(api)
}

fun provideCorePaymentRepository(api: PaymentAPI): CorePaymentRepository {
    return CorePaymentRepositoryImpl(api = api)
}

/**
 * Named arguments pass each dependency to the matching DashboardRepositoryImpl parameter, so this
 * call does not depend on that constructor's parameter order.
 */
fun provideDashboardRepository(
    api: TelcoApiService,
    preferences: Preferences,
    gson: Gson,
    dashboardApi: DashboardApi,
): DashboardRepository {
    return DashboardRepositoryImpl(
        api = api,
        preferences = preferences,
        gson = gson,
        dashboardApi = dashboardApi,
    )
}

fun provideOfferRepository(
    api: TelcoApiService,
    preferences: Preferences,
    gson: Gson,
): OfferRepository {
    return OfferRepositoryImpl(api, preferences, gson)
}

fun provideOrderRepository(
    api: TelcoApiService,
    preferences: Preferences,
    gson: Gson,
): OrderRepository {
    return OrderRepositoryImpl(api, preferences, gson)
}

fun provideRegionsRepository(
    api: TelcoApiService,
    preferences: Preferences,
    gson: Gson,
): RegionsRepository {
    return RegionsRepositoryImpl(api, preferences, gson)
}

/**
 * All four dependencies are passed positionally, so their order here must match
 * SettingsRepositoryImpl's constructor.
 */
fun provideSettingsRepository(
    api: TelcoApiService,
    preferences: Preferences,
    gson: Gson,
    notificationSystemService: NotificationSystemService,
): SettingsRepository {
    return SettingsRepositoryImpl(api, preferences, gson, notificationSystemService)
}

fun provideSubscriptionsRepository(
    api: TelcoApiService,
    preferences: Preferences,
    gson: Gson
): SubscriptionsRepository {
    return SubscriptionsRepositoryImpl(api, preferences, gson)
}

fun provideForceUpdateRepository(api: NonAuthApi, gson: Gson): ForceUpdateRepository {
    return ForceUpdateRepositoryImpl(api, gson)
}

/**
 * Creates the Room database stored under the name app_database. fallbackToDestructiveMigration
 * makes Room drop and recreate all tables when the schema version changes without a matching
 * migration, so stored rows are lost instead of the open failing.
 */
fun provideRoomDatabase(context: Context): AppDatabase {
    return Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "app_database"
    ).fallbackToDestructiveMigration().build()
}

/**
 * Same builder setup for a separate stories_database, so a destructive reset of one database
 * leaves the other's tables intact.
 */
fun provideStoriesDatabase(context: Context): StoriesDatabase {
    return Room.databaseBuilder(
        context,
        StoriesDatabase::class.java,
        "stories_database"
    ).fallbackToDestructiveMigration().build()
}

/**
 * Returns the DAO from the given database; since that database is a single, each resolution keeps
 * using the one database instance.
 */
fun provideStoryDao(database: StoriesDatabase): StoryDao {
    return database.storyDao()
}

/**
 * Mirrors provideStoryDao for ChatDao, which comes from AppDatabase rather than the stories
 * database.
 */
fun provideChatDao(appDatabase: AppDatabase): ChatDao {
    return appDatabase.chatDao()
}

/**
 * Wraps the resolved SettingsApi in NewSettingsRepositoryImpl and needs no other dependency.
 */
fun provideNewSettingsRepository(api: SettingsApi): NewSettingsRepository {
    return NewSettingsRepositoryImpl(api)
}
