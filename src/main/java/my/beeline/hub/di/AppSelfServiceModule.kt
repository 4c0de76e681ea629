/*
 * Koin module that wires the self-service stack: a Room database and its auth DAO, an OkHttp
 * client with auth and token-refresh interceptors, a Retrofit on the Telco base URL, and the API,
 * repository and interactor built on top. Requests flow from SelfServiceInteractor through the
 * repository into SelfServiceApi, then through the named client's interceptors. The refresh
 * interceptor reads the auth DAO and calls RefreshAPI. Every definition is a single, so each graph
 * node is created lazily once and shared.
 */
package my.beeline.hub.di

import android.content.Context

import androidx.room.Room

import com.google.gson.Gson

import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.interactors.selfservice.SelfServiceInteractor
import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.Migrations
import my.beeline.selfservice.network.NumberPurchaseRefreshTokenInterceptor
import my.beeline.selfservice.network.RefreshAPI
import my.beeline.selfservice.network.SelfServiceApi
import my.beeline.selfservice.selfservice.SelfServiceRepository
import my.beeline.selfservice.selfservice.SelfServiceRepositoryImpl

import okhttp3.OkHttpClient

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val appSelfServiceModule: Module = module {

    // Lazily opened on first resolution; the DAO and refresh interceptor share this one instance
    // through its qualifier.
    single(named("selfServiceDBV2")) {
        providesRoomDatabaseV2(get())
    }

    single(named("selfServiceAuthDaoV2")) {
        provideAuthDaoV2(get(named("selfServiceDBV2")))
    }

    single(named("startSelfServiceHTTPClient")) {
        // Named arguments keep the binding correct even though the function lists the refresh
        // interceptor before the auth interceptor.
        provideNumberPurchaseOkHttpClient(
            baseClient = get(),
            authTokenInterceptor = get(),
            refreshInterceptor = get(named("startSelfServiceRefreshTokenInterceptor"))
        )
    }

    single(named("startSelfServiceRefreshTokenInterceptor")) {
        provideNumberPurchaseRefreshTokenInterceptor(
            get(named("startSelfServiceRefreshApi")),
            get(named("selfServiceAuthDaoV2"))
        )
    }

    single(named("startSelfServiceRetrofit")) {
        provideNumberPurchaseRetrofit(
            get(named("startSelfServiceHTTPClient")),
            get(),
            get(),
            get()
        )
    }

    single(named("startSelfServiceRefreshApi")) {
        // Built on the unqualified base OkHttpClient rather than the named client. The named
        // client needs the refresh interceptor, which needs this API, so using it would create a
        // resolution cycle and send refresh calls through the refresh interceptor.
        provideSelfServiceRefreshApi(provideNumberPurchaseRetrofit(get(), get(), get(), get()))
    }

    single(named("startSelfServiceRepo")) {
        // Resolves the unqualified SelfServiceApi single below, which uses the named Retrofit and
        // therefore the intercepting client.
        provideSelfServiceRepository(get(), get())
    }

    single {
        provideSelfServiceApiService(get(named("startSelfServiceRetrofit")))
    }

    single {
        SelfServiceInteractor(
            get(named("startSelfServiceRepo")),
            get(named("selfServiceAuthDaoV2"))
        )
    }
}

private fun providesRoomDatabaseV2(context: Context): DataBase {
    // Migrations cover 7→13→14→15→16. Any other upgrade path falls back to dropping and recreating
    // the tables, losing stored auth data.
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

private fun provideAuthDaoV2(base: DataBase): AuthDao {
    return base.authDao()
}

fun provideNumberPurchaseOkHttpClient(
    baseClient: OkHttpClient,
    refreshInterceptor: NumberPurchaseRefreshTokenInterceptor,
    authTokenInterceptor: AuthTokenInterceptor
): OkHttpClient {
    // newBuilder shares the base client's pool and dispatcher and keeps its interceptors; these
    // two are appended after them. Auth runs before refresh on the request, and refresh sees the
    // response first.
    return baseClient.newBuilder()
        .addInterceptor(authTokenInterceptor)
        .addInterceptor(refreshInterceptor)
        .retryOnConnectionFailure(true)
        .build()
}

fun provideNumberPurchaseRefreshTokenInterceptor(
    refreshApi: RefreshAPI,
    authDao: AuthDao
): NumberPurchaseRefreshTokenInterceptor {
    return NumberPurchaseRefreshTokenInterceptor(refreshApi, authDao)
}

fun provideNumberPurchaseRetrofit(
    client: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
    preferences: EnvironmentPreferences
): Retrofit {
    return Retrofit.Builder()
        .baseUrl(preferences.loadUrl(Environment.Telco))
        .client(client)
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .build()
}

fun provideSelfServiceApiService(retrofit: Retrofit): SelfServiceApi {
    return retrofit.create(SelfServiceApi::class.java)
}

fun provideSelfServiceRefreshApi(retrofit: Retrofit): RefreshAPI {
    return retrofit.create(RefreshAPI::class.java)
}

fun provideSelfServiceRepository(api: SelfServiceApi, gson: Gson): SelfServiceRepository {
    return SelfServiceRepositoryImpl(api, gson)
}
