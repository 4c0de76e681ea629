/*
 * Wires the buy-number feature into Koin. One Room database is registered under the
 * "selfServiceDB" qualifier, and the three DAOs are taken from that same instance. The Retrofit
 * that the API needs is built from the OkHttp client, the Gson converter and the Telco base URL.
 * The API singleton resolves that Retrofit once, on its first use, so it reads the base URL only
 * then. View models, use cases and components are factories, so each injection builds a new
 * instance with its arguments resolved through get().
 */
package my.beeline.hub.feature.buynumber.di

import android.content.Context
import androidx.room.Room
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.buynumber.BuyNumberAnalytics
import my.beeline.hub.feature.buynumber.data.BuyNumberApi
import my.beeline.hub.feature.buynumber.data.BuyNumberRepository
import my.beeline.hub.feature.buynumber.data.BuyNumberRepositoryImpl
import my.beeline.hub.feature.buynumber.delivery.DeliveryComponent
import my.beeline.hub.feature.buynumber.delivery.DeliveryComponentImpl
import my.beeline.hub.feature.buynumber.delivery.DeliveryUseCase
import my.beeline.hub.feature.buynumber.delivery.DeliveryViewModel
import my.beeline.hub.feature.buynumber.numbers.GoldenNumbersComponent
import my.beeline.hub.feature.buynumber.numbers.GoldenNumbersComponentImpl
import my.beeline.hub.feature.buynumber.numbers.GoldenNumbersViewModel
import my.beeline.hub.feature.buynumber.numbers.SearchGoldenNumbersUseCase
import my.beeline.hub.feature.buynumber.result.BuyNumberResultViewModel
import my.beeline.hub.feature.buynumber.result.CheckStatusUseCase
import my.beeline.hub.feature.buynumber.result.ResultComponent
import my.beeline.hub.feature.buynumber.result.ResultComponentImpl
import my.beeline.hub.feature.buynumber.start.StartViewModel
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.Migrations
import my.beeline.selfservice.data.NumberDao
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun provideSearchGoldenNumbers(buyNumberApi: BuyNumberApi): SearchGoldenNumbersUseCase {
    return SearchGoldenNumbersUseCase(buyNumberApi)
}

/**
 * Retrofit requires the loaded base URL to be a valid URL whose path ends in "/", and throws
 * IllegalArgumentException otherwise.
 */
fun provideRetrofitWithApiResult(client: OkHttpClient, gsonConverterFactory: GsonConverterFactory, preferences: EnvironmentPreferences): Retrofit {
    return Retrofit.Builder()
        .baseUrl(preferences.loadUrl(Environment.Telco))
        .client(client)
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
        .build()
}

private fun provideAuthDao(base: DataBase): AuthDao {
    return base.authDao()
}

private fun provideBuyNumberApi(retrofit: Retrofit): BuyNumberApi {
    return retrofit.create(BuyNumberApi::class.java)
}

private fun provideCheckStatusUseCase(api: BuyNumberApi, analytics: BuyNumberAnalytics): CheckStatusUseCase {
    return CheckStatusUseCase(api, analytics)
}

/**
 * The parameters come in a different order from the DeliveryUseCase constructor, so each DAO is
 * passed by name to the right constructor slot.
 */
private fun provideDeliveryUseCase(api: BuyNumberApi, numberDao: NumberDao, idDataDao: IdDataDao): DeliveryUseCase {
    return DeliveryUseCase(api, idDataDao, numberDao)
}

private fun provideIdDataDao(base: DataBase): IdDataDao {
    return base.idDataDao()
}

private fun provideNumberDao(base: DataBase): NumberDao {
    return base.numberDao()
}

/**
 * Room applies the listed migrations where they form a path from the installed schema version. Any
 * other version change drops and recreates the tables, so the locally stored data is lost.
 */
private fun providesRoomDatabase(context: Context): DataBase {
    return Room.databaseBuilder(
            context.applicationContext,
            DataBase::class.java,
            "selfServices.db"
    )
            .fallbackToDestructiveMigration()
            .addMigrations(
                    Migrations.MIGRATION_7_13,
                    Migrations.MIGRATION_13_14,
                    Migrations.MIGRATION_14_15,
                    Migrations.MIGRATION_15_16
            )
            .build()
}

val buyNumberImplModule = module {

    // The DAO definitions below must ask for this same qualifier, because an unqualified get() of
    // DataBase would not match this named definition.
    single(named("selfServiceDB")) { providesRoomDatabase(androidContext()) }

    factoryOf(::StartViewModel)

    factoryOf(::GoldenNumbersViewModel)

    factoryOf(::DeliveryViewModel)

    factoryOf(::BuyNumberResultViewModel)

    // Because this is a singleton bound to the interface, every consumer that asks for
    // BuyNumberRepository shares this one instance.
    singleOf(::BuyNumberRepositoryImpl) { bind<BuyNumberRepository>() }

    single { provideBuyNumberApi(get(named("buy_number_retrofit_with_api_result"))) }

    single { provideNumberDao(get(named("selfServiceDB"))) }
    single { provideIdDataDao(get(named("selfServiceDB"))) }
    single { provideAuthDao(get(named("selfServiceDB"))) }

    // Each get() resolves by type, and all three types differ, so the order of the calls does not
    // matter here.
    factory { provideDeliveryUseCase(get(), get(), get()) }

    // BuyNumberAnalytics is a factory (defined at the end of the module), so every
    // CheckStatusUseCase gets its own analytics instance.
    factory { provideCheckStatusUseCase(get(), get()) }

    factory { provideSearchGoldenNumbers(get()) }

    // This qualifier must match the name requested at the API definition. Being a factory, it
    // builds a new Retrofit on every resolution.
    factory(named("buy_number_retrofit_with_api_result")) {
        provideRetrofitWithApiResult(get(), get(), get())
    }

    factoryOf(::GoldenNumbersComponentImpl) { bind<GoldenNumbersComponent>() }

    factoryOf(::DeliveryComponentImpl) { bind<DeliveryComponent>() }

    factoryOf(::ResultComponentImpl) { bind<ResultComponent>() }

    factoryOf(::BuyNumberAnalytics)
}
