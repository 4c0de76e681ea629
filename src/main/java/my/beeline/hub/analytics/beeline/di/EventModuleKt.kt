/*
 * Koin module that wires the analytics stack. The repository is a singleton bound to its
 * interface. The Room database, its DAO and the Retrofit API service are singletons built by the
 * provide functions below, from a Context and a Retrofit resolved elsewhere in the graph.
 */
@file:JvmName("EventModuleKt")

package my.beeline.hub.analytics.beeline.di

import app.analytics.di.AnalyticsModuleDefinitions
import android.content.Context
import app.device3.DeviceIdProvider
import app.device3.TokenProvider
import app.device2.DeviceInfo
import app.device2.DeviceInfoProvider
import androidx.room.Room
import my.beeline.hub.analytics.beeline.BeelineAnalyticsRepository
import my.beeline.hub.analytics.beeline.BeelineAnalyticsRepositoryImpl
import my.beeline.hub.analytics.beeline.api.AnalyticsApi
import my.beeline.hub.analytics.beeline.db.EventDao
import my.beeline.hub.analytics.beeline.db.EventDatabase
import my.beeline.hub.analytics.beeline.preference.UserDataPreferences
import my.beeline.hub.analytics.beeline.preference.UserDataPreferencesImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit
import sync.upload.PendingUploader

val beelineAnalyticsModule = module {

    singleOf(::BeelineAnalyticsRepositoryImpl) { bind<BeelineAnalyticsRepository>() }
    // factoryOf yields a new PendingUploader on every injection.
    factoryOf(::PendingUploader)
    factory(definition = AnalyticsModuleDefinitions.ApplicationFactory(2))
    single<TokenProvider> { DeviceIdProvider(get()) }
    single<DeviceInfoProvider> { DeviceInfo() }
    single<UserDataPreferences> {
        UserDataPreferencesImpl(get())
    }

    // Koin builds singles lazily, so the database is created only when the DAO or database is
    // first requested, regardless of declaration order.
    single { provideEventDao(get<EventDatabase>()) }
    single { provideEventRoomDatabase(get()) }
    single { provideAnalyticsAPIService(// here we have provided retrofit instance
        get()
    ) }

}

fun provideAnalyticsAPIService(retrofit: Retrofit): AnalyticsApi =
    retrofit.create(AnalyticsApi::class.java)

fun provideEventDao(appDatabase: EventDatabase): EventDao =
    appDatabase.getEventDao()

/**
 * Stores data in the event_database file; on a schema version change with no migration, Room drops
 * and recreates it, losing unsent events.
 */
fun provideEventRoomDatabase(context: Context): EventDatabase {
    return Room.databaseBuilder(
        context,
        EventDatabase::class.java,
        "event_database"
    )
        .fallbackToDestructiveMigration()
        .build()
}
