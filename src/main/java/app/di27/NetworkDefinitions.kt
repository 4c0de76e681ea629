/*
 * Acts as a two-argument definition lambda whose variant picks what to build. Variants 0 to 6
 * treat the first argument as a Koin scope and resolve dependencies from it to create network
 * clients, API services, a cache data source factory or dependency bundles. Variant 7 treats the
 * first argument as a Compose composer and renders the dashboard edit screen. The second argument
 * is never read. The suppressed visibility errors allow calls to members that are not normally
 * reachable from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di27

import app.analytics3.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.media3.datasource.cache.SimpleCache
import config.ConfigProvider
import app.crypto.CryptoKeyHolder
import dashboard.DashboardSections
import app.endpoint.Environment2
import app.network.mapper.AuthInteractor
import app.crypto2.CacheDataSourceFactory
import my.beeline.data.settings.SettingsApi
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.telco.TelcoTariffNetworkApi
import my.beeline.hub.feature.mobileid.api.MobileIdApi
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.PortationDao
import my.beeline.selfservice.data.repository.mnp.MnpRepository
import my.beeline.selfservice.data.repository.otp.OTPRepository
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.selfservice.flow.MnpDependencies
import app.environment.Storage
import stories.StoryRepositoryHolderProxy

/** Shared definition lambda; [variant] selects what it builds. */
class NetworkDefinitions : Function2<Any?, Any?, Any?> {
    /**
     * This value is set once at construction and read on every invoke, and 7 selects the
     * composable path.
     */
    @JvmField
    val variant: Int

    /**
     * The marker byte only separates this constructor's signature from the Int-only one below, and
     * its value is never stored.
     */
    constructor(marker: Byte, variant: Int) {
        this.variant = variant
    }

    // Always builds the composable restart lambda; the argument is not used.
    constructor(changed: Int) {
        variant = 7
    }

    /**
     * Branches 0 to 6 cast the first argument to Scope, so any other argument throws
     * ClassCastException. A variant above 7 or below 0 also falls into the composable branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0 -> {
            val scope = p1 as Scope
            val config = scope.get<ConfigProvider>()
            val tracker = scope.get<AnalyticsTracker>()
            AuthInteractor(config, tracker)
        }
        1 -> {
            val scope = p1 as Scope
            StoryRepositoryHolderProxy.createStoryRepository(scope, scope.androidContext())
        }
        2 -> {
            val scope = p1 as Scope
            // The client is taken under the okhttp_default qualifier, and the call adapter factory
            // is created here instead of being resolved.
            val client = scope.get<OkHttpClient>(named("okhttp_default"))
            val converterFactory = scope.get<OJ.j.a_2>()
            val storage = scope.get<Storage>()
            // The base URL is read from storage for the telco environment at the moment this
            // Retrofit instance is built and stays fixed in it afterwards.
            Retrofit.Builder()
                .baseUrl(storage.load(Environment2.TelcoEnvironment.instance))
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
                .build()
        }
        3 -> {
            val scope = p1 as Scope
            // Each API is created from the Retrofit instance registered under its own qualifier,
            // and a missing qualifier makes the lookup fail.
            scope.get<Retrofit>(named("coroutines")).create(SettingsApi::class.java)
        }
        4 -> {
            val scope = p1 as Scope
            scope.get<Retrofit>(named("retrofit_with_api_result")).create(TelcoTariffNetworkApi::class.java)
        }
        5 -> {
            val scope = p1 as Scope
            val mnpRepository = scope.get<MnpRepository>()
            val otpRepository = scope.get<OTPRepository>()
            // The three DAOs and the cache provider are looked up by named qualifiers, while the
            // other four dependencies are resolved by type alone.
            val authDao = scope.get<AuthDao>(named("selfServiceAuthDao"))
            val portationDao = scope.get<PortationDao>(named("selfServicePortationDao"))
            val idDataDao = scope.get<IdDataDao>(named("selfServiceIdDataDao"))
            val cacheProvider = scope.get<CacheProvider>(named("selfServiceCacheProvider"))
            val preferences = scope.get<Preferences>()
            val mobileIdApi = scope.get<MobileIdApi>()
            MnpDependencies(
                mnpRepository,
                otpRepository,
                authDao,
                portationDao,
                idDataDao,
                cacheProvider,
                preferences,
                mobileIdApi
            )
        }
        6 -> {
            val scope = p1 as Scope
            // Only the holder's key property is passed on, read when the factory is created.
            val key = scope.get<CryptoKeyHolder>().key
            val cache = scope.get<SimpleCache>()
            CacheDataSourceFactory(key, cache)
        }
        else -> {
            // A fixed flag value of 1 goes through updateChangedFlags to the edit screen. Unit is
            // returned because the composable call yields no value.
            DashboardSections.EditScreen(p1 as Composer, updateChangedFlags(1))
            Unit
        }
    }
}
