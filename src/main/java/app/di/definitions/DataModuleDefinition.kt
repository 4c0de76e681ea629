/*
 * Registers a Koin module of data-layer bindings: Room databases and DAOs, Retrofit instances and
 * the APIs built from them, repositories, interactors and a view model, plus a scope extension for
 * the games interactor. Where several definitions share a type they are told apart by a named
 * qualifier, so each string in named(...) must match the qualifier of the definition it targets.
 * Koin builds a single once on first request and a factory anew on every request.
 */
package app.di.definitions

import ads.AdTargetApi
import android.content.Context
import android.os.Bundle
import androidx.room.Room
import my.beeline.hub.data.hitter.HitterApi
import app.endpoint.Environment2
import app.environment.Storage
import app.alnevia.HeaderInterceptor
import app.selfservice.interactor.SelfServiceInteractor
import app.services.OneTimeOfferGrouper
import app.device.HitterAuthMode
import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory as ResponseInterceptor
import games.GamesInteractor
import my.beeline.hub.data.games.GamesRepository
import my.beeline.hub.data.models.custom.simply.SimplyResultCallAdapter
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.room.AppDatabase
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.Migrations
import my.beeline.selfservice.data.NumberPurchaseAPI
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.order.OrderStatusViewModel
import network.createRetrofit
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.module
import retrofit2.Retrofit
import service.NoInterceptorHitterService

val dataModule = module {
    // The DAO comes from the selfServiceDB instance defined below, so it shares that database's
    // lifetime.
    single<AuthDao>(named("selfServiceAuthDaoV2")) { get<DataBase>(named("selfServiceDB")).authDao() }

    single<NoInterceptorHitterService> {
        NoInterceptorHitterService(
            get<Retrofit>(named(HitterAuthMode.HitterAuth.retrofitKey)).create(HitterApi::class.java),
        )
    }

    // A factory, so each injection gets a new repository.
    factory<NumbersRepositoryImpl> {
        val api = get<NumberPurchaseAPI>(named("numberPurchaseApi"))
        NumbersRepositoryImpl(get<Gson>(), api, get<NotificationSystemService>())
    }

    single<SelfServiceInteractor> {
        SelfServiceInteractor(get(named("startSelfServiceRepo")), get<AuthDao>(named("selfServiceAuthDaoV2")))
    }

    single<OneTimeOfferGrouper> {
        OneTimeOfferGrouper(preferences = get<Preferences>())
    }

    single { get<AppDatabase>().gameDao() }

    // Listed migrations run when they can bridge the stored version; for any version they cannot,
    // fallbackToDestructiveMigration makes Room drop and recreate the tables, losing local
    // self-service data. The application context keeps the database from holding on to an
    // activity.
    single<DataBase>(named("selfServiceDB")) {
        Room.databaseBuilder(get<Context>().applicationContext, DataBase::class.java, "selfServices.db")
            .fallbackToDestructiveMigration()
            .addMigrations(
                Migrations.MIGRATION_7_13,
                Migrations.MIGRATION_13_14,
                Migrations.MIGRATION_14_15,
                Migrations.MIGRATION_15_16,
                Migrations.MIGRATION_16_17
            )
            .build()
    }

    // ResponseInterceptor is the import alias for Gson's converter factory, so createRetrofit
    // receives a Gson converter.
    single {
        createRetrofit(
            get<OkHttpClient>(named("non_auth_no_interceptor_client")),
            get<ResponseInterceptor>(),
            get<Storage>()
        )
    }

    single<AdTargetApi> {
        get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(AdTargetApi::class.java)
    }
    // A factory, so each unnamed Retrofit request builds a new instance; the base URL is read from
    // Storage at build time, so instances built earlier keep the URL they were built with.
    factory<Retrofit> {
        val client = get<OkHttpClient>(named("simply_okhttp_base"))
        val converter = get<ResponseInterceptor>()
        val storage = get<Storage>()
        Retrofit.Builder()
            .baseUrl(storage.load(Environment2.TelcoEnvironment.instance))
            .client(client)
            .addConverterFactory(converter)
            .addCallAdapterFactory(SimplyResultCallAdapter.Factory.create())
            .build()
    }
    // The Bundle is supplied by the caller as a Koin parameter; the two unnamed arguments are
    // resolved by their constructor types.
    viewModel<OrderStatusViewModel> { (bundle: Bundle) ->
        OrderStatusViewModel(bundle, get(), get<SelfServicePreferences>(), get())
    }
    // Derives a client from okhttp_base with the header interceptor added; newBuilder leaves the
    // base client itself unchanged.
    single<OkHttpClient> {
        val client = get<OkHttpClient>(named("okhttp_base"))
        val headerInterceptor = get<HeaderInterceptor>()
        client.newBuilder()
            .addInterceptor(headerInterceptor)
            .build()
    }
}

internal fun ScopeDSL.gamesInteractorDefinitions() {
    scoped<GamesInteractor> {
        GamesInteractor(get(), get<Preferences>(), get<GamesRepository>())
    }
}
