/*
 * Builds one Koin-managed object per call, picked by the index fixed at construction. The objects
 * are view models, repositories, Retrofit service proxies, the application Resources, a configured
 * OkHttpClient and a Retrofit instance. Each branch resolves its inputs from the given Scope, so
 * every dependency, including those requested under named qualifiers, must be resolvable when that
 * branch runs. Only index 8 reads the ParametersHolder. Indices 0 to 8 have their own branches,
 * and any other value, negative ones included, builds ChangeSimDependencies.
 */
package app.di.definitions

import my.beeline.hub.coredata.accountprefs.AccountHolder
import app.analytics3.AnalyticsTracker
import app.buynumber.BuyNumberAnalytics
import app.buynumber.result.BuyNumberResultViewModel
import app.velvivia.api.VelviViaApi
import playback.TrackQueueManager
import app.datasource.RoutingDataSource
import app.datasource.ShowcaseApi
import app.datasource.ShowcasePublicApi
import app.device.HitterAuthMode
import app.device2.DeviceInfoProvider
import app.endpoint.Environment2
import app.environment.Storage
import app.device3.TokenProvider
import app.network.converter.ResponseConverter
import app.network.interceptor.ErrorInterceptor
import app.network.headers.HeadersProvider
import app.network.interceptors.NetworkInterceptor
import app.network.mapper.CachedTrackSource
import app.network4.FttbDiagnosticService
import app.network4.SelfServiceMarker
import app.numbers.repository.NumberPurchaseApi
import app.providers.MuProvider
import app.selfservice.flow.ChangeSimDependencies
import app.selfservice.flow.NumberPurchaseUseCase
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.facebook.stetho.okhttp3.StethoInterceptor
import my.beeline.hub.R
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.config.ConfigRepositoryImpl
import my.beeline.selfservice.data.CSADataDao
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepository
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Koin definitions, the one to build is selected by [index].
 */
internal class NetworkDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when(index) {
            0 -> {
                BuyNumberResultViewModel(
                    scope.get<NumberPurchaseApi>(),
                    scope.get<BuyNumberAnalytics>()
                )
            }
            1 -> {

                // Uses the Retrofit registered under the HitterAuth mode's retrofitKey, so
                // TrackQueueManager calls made through CachedTrackSource use that Retrofit's base
                // URL and client.
                return CachedTrackSource(scope.get<Retrofit>(named(
                    HitterAuthMode.HitterAuth.retrofitKey)).create(TrackQueueManager::class.java))
            }
            2 -> {
                // Hands back the Resources the Application already holds instead of constructing a
                // new object.
                return scope.get<Application>().resources
            }
            3 -> {
                return RoutingDataSource(
                    scope.get<ShowcaseApi>(),
                    scope.get<ShowcasePublicApi>(),
                    scope.get<AccountHolder>(),
                    scope.get<TokenProvider>()
                )
            }
            4 -> {
                // Every collaborator is resolved before the nested builder runs, so a missing
                // binding fails before any key store work starts.
                val c = scope.get<Context>()
                val headersProvider = scope.get<HeadersProvider>()
                val authInterceptor = scope.get<NetworkInterceptor>()
                val errorInterceptor = scope.get<ErrorInterceptor>()
                val stethoInterceptor = scope.get<StethoInterceptor>()
                val selfServiceMarker = scope.get<SelfServiceMarker>()
                val muProvider = scope.get<MuProvider>()
                fun provideHttpClient(): OkHttpClient {

                    // Create key stores
                    val appInternalPassword = "<keystore-password>".toCharArray()
                    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    val sslContext = SSLContext.getInstance("SSL")
                    val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())

                    // Init key stores; the trust managers are created after the key store is loaded
                    trustManagerFactory.init(keyStore)
                    // The key store is read from a raw resource bundled with the app, and use
                    // closes the stream even if load throws.
                    val inputStream: InputStream = c.resources.openRawResource(R.raw.wkh)
                    inputStream.use { keyStore.load(it, null) }
                    // The key manager factory opens the private key entries with the password
                    // above, so it has to match the one the bundled store was written with.
                    keyManagerFactory.init(keyStore, appInternalPassword)
                    // Key managers supply the client certificate from the bundled store, trust
                    // managers decide which servers are accepted, and SecureRandom seeds the
                    // handshakes.
                    sslContext.init(keyManagerFactory.keyManagers, trustManagerFactory.trustManagers, SecureRandom())

                    // Init OkHttpClient.Builder
                    val sslTrustManager = trustManagerFactory.trustManagers.first() as X509TrustManager
                    val builder = OkHttpClient.Builder()
                    builder.sslSocketFactory(sslContext.socketFactory, sslTrustManager)
                    // Application interceptors run in the order added: Mu, headers, auth, then
                    // error handling. Each one sees the request as changed by the ones before it,
                    // and the error interceptor sees the response first on the way back.
                    builder.addInterceptor(muProvider.provideMu())
                    builder.addInterceptor(headersProvider.provideInterceptor())
                    builder.addInterceptor(authInterceptor)
                    builder.addInterceptor(errorInterceptor)
                    // As a network interceptor, Stetho sees each request as actually sent, after
                    // all application interceptors, including every redirect or retry.
                    builder.addNetworkInterceptor(stethoInterceptor)
                    builder.connectTimeout(60, TimeUnit.SECONDS)
                    builder.readTimeout(60, TimeUnit.SECONDS)
                    builder.writeTimeout(60, TimeUnit.SECONDS)
                    return builder.build()
                }
                return provideHttpClient()
            }
            5 -> {
                // The base URL is loaded from Storage for the Telco environment. Responses go
                // through ResponseConverter and NetworkResultCallAdapterFactory, and baseUrl
                // throws if the stored value is not a valid HTTP URL.
                val client = scope.get<OkHttpClient>(named("okhttp_default"))
                val converterFactory = scope.get<ResponseConverter>()
                val storage = scope.get<Storage>()
                Retrofit.Builder()
                    .baseUrl(storage.load(Environment2.TelcoEnvironment.instance))
                    .client(client)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
                    .build()
            }
            6 -> {
                ConfigRepositoryImpl(
                    scope.get<VelviViaApi>(),
                    scope.get<Preferences>()
                )
            }
            7 -> {
                val key = named("retrofit_with_kotlinx_serialization_and_api_result")
                scope.get<Retrofit>(key).create(FttbDiagnosticService::class.java)
            }
            8 -> {
                // Destructuring takes the first parameter passed to this lookup as the Bundle, so
                // callers must supply one when requesting NumbersViewModel.
                val (bundle: Bundle) = parametersHolder
                NumbersViewModel(bundle, scope.get<NumberPurchaseUseCase>(), scope.get<AnalyticsTracker>())
            }
            else -> {
                // The cache provider and both DAOs come from their selfService qualifiers, not
                // from any unnamed bindings of the same types.
                val preferences = scope.get<Preferences>()
                val repository = scope.get<ChangeSimAuthorizedRepository>()
                val provider = scope.get<CacheProvider>(named("selfServiceCacheProvider"))
                val idDataDao = scope.get<IdDataDao>(named("selfServiceIdDataDao"))
                val csaDataDao = scope.get<CSADataDao>(named("selfServiceCSADataDao"))
                ChangeSimDependencies(
                    preferences,
                    repository,
                    provider,
                    idDataDao,
                    csaDataDao,
                    scope.get<TokenProvider>(),
                    scope.get<DeviceInfoProvider>()
                )
            }
        }
    }
}
