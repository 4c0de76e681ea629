/*
 * Acts as a two-argument function whose result depends on the kind fixed at construction. Kind 0
 * tests a nullable Offset against an IntRect. Every other kind treats arg1 as a Koin Scope,
 * ignores arg2, and builds one object from dependencies resolved in that scope. These objects are
 * Retrofit API proxies from qualified Retrofit instances, repositories, a view model, a
 * self-service Retrofit, an extended OkHttpClient or an identification repository holder. Each
 * call builds a new object, and a dependency missing from the scope makes the lookup throw.
 */
package app.ui2

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntRect
import com.google.gson.Gson
import app.network.api.ExecuteOrderApi
import app.fixedorder.data.OrderApi
import app.game.play.PlaylistStub
import app.device.HitterAuthMode
import my.beeline.hub.data.hitter.HitterApi
import app.hitter.data.LoadPageSource
import app.screens3.ScreenNavigator
import app.environment.EnvironmentStorage
import app.endpoint.TelcoEnvironment
import retrofit2.converter.gson.GsonConverterFactory as ResponseInterceptor
import app.network.interceptor.ErrorInterceptor
import app.network.interceptors.HeadersInterceptor
import app.di.definitions.BuyNumberTokenInterceptor
import localization.LocaleProvider
import my.beeline.hub.data.hitter.HitterRepository
import my.beeline.hub.analytics.PushAnalytics
import my.beeline.hub.push.BeelineNotificationManager
import app.identification.IdentificationApi
import app.selfservice.flow.VerificationDependencies
import app.domain.repository.TrackRepository
import app.analytics3.AnalyticsTracker
import app.domain.settings.ProfileManager
import app.player.ApplicationInitializer
import identification.IdentificationService
import identification.IdentificationRepositoryHolder
import my.beeline.hub.network.chat.ChatRestAPI
import my.beeline.selfservice.data.CacheDao
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.ui.verification.VerificationViewModel
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class ModuleRegistrar(
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(
        arg1: Any?,
        arg2: Any?
    ): Any? = when (kind) {

        // True when a position is known and lies outside the bounds.
        0 -> {
            // A null position is allowed, but bounds must be a non-null IntRect or the cast
            // throws.
            val position = arg1 as Offset?
            val bounds = arg2 as IntRect
            if (position != null) {
                // Edges count as inside: with left 0 and right 100, x 100 gives false and x 100.5
                // gives true.
                position.x < bounds.left || position.x > bounds.right ||
                    position.y < bounds.top || position.y > bounds.bottom
            } else {
                false
            }
        }

        1 -> {
            val scope = arg1 as Scope
            // The Retrofit instance is looked up by the qualifier from
            // HitterAuthMode.HitterAuth.retrofitKey.
            val retrofit = scope.get<Retrofit>(Retrofit::class, named(HitterAuthMode.HitterAuth.retrofitKey), null)
            LoadPageSource(retrofit.create(HitterApi::class.java))
        }

        2 -> {
            val scope = arg1 as Scope
            val retrofit = scope.get<Retrofit>(Retrofit::class, named("retrofit_with_api_result"), null)
            // Kinds 2 and 6 resolve Retrofit under the same qualifier, so OrderApi and
            // ExecuteOrderApi get the same configuration.
            retrofit.create(OrderApi::class.java)
        }

        3 -> {
            val scope = arg1 as Scope
            PlaylistStub(scope.get<ScreenNavigator>(ScreenNavigator::class, null, null))
        }

        4 -> {
            val scope = arg1 as Scope
            val client = scope.get<OkHttpClient>(OkHttpClient::class, named("startSelfServiceHTTPClient"), null)
            // ResponseInterceptor is an import alias of Gson's converter factory, which is why it
            // goes to addConverterFactory. ErrorInterceptor has to be a Retrofit call adapter
            // factory for addCallAdapterFactory to accept it.
            val responseInterceptor = scope.get<ResponseInterceptor>(ResponseInterceptor::class, null, null)
            val errorInterceptor = scope.get<ErrorInterceptor>(ErrorInterceptor::class, null, null)
            val environmentStorage = scope.get<EnvironmentStorage>(EnvironmentStorage::class, null, null)
            // The base URL is loaded from environment storage under the self-service key.
            // Retrofit's baseUrl throws if that URL is invalid or its path does not end in a
            // slash.
            Retrofit.Builder().baseUrl(environmentStorage.load(TelcoEnvironment.SELF_SERVICE.key)).client(client).addConverterFactory(responseInterceptor).addCallAdapterFactory(errorInterceptor).build()
        }

        5 -> {
            val scope = arg1 as Scope
            val localeProvider = scope.get<LocaleProvider>(LocaleProvider::class, null, null)
            val chatApiService = scope.get<ChatRestAPI>(ChatRestAPI::class, null, null)
            HitterRepository(localeProvider, chatApiService)
        }

        6 -> {
            val scope = arg1 as Scope
            val retrofit = scope.get<Retrofit>(Retrofit::class, named("retrofit_with_api_result"), null)
            retrofit.create(ExecuteOrderApi::class.java)
        }

        7 -> {
            val scope = arg1 as Scope
            BeelineNotificationManager(scope.get<PushAnalytics>(PushAnalytics::class, null, null))
        }

        8 -> {
            val scope = arg1 as Scope
            val retrofit = scope.get<Retrofit>(Retrofit::class, named("retrofit_with_kotlinx_serialization_and_api_result"), null)
            // Uses a different Retrofit qualifier from kinds 2 and 6, so IdentificationApi gets
            // that instance's converters.
            retrofit.create(IdentificationApi::class.java)
        }

        9 -> {
            val scope = arg1 as Scope
            // The cache DAO is looked up by name, while Gson is taken unqualified from the scope.
            CacheProvider(scope.get<CacheDao>(CacheDao::class, named("selfServiceCacheDao"), null), scope.get<Gson>(Gson::class, null, null))
        }

        10 -> {
            val scope = arg1 as Scope
            VerificationViewModel(scope.get<VerificationDependencies>(VerificationDependencies::class, null, null))
        }

        11 -> {
            val scope = arg1 as Scope
            val trackRepository = scope.get<TrackRepository>(TrackRepository::class, null, null)
            val analyticsTracker = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
            val appContext = scope.get<Context>(Context::class, null, null)
            val profileManager = scope.get<ProfileManager>(ProfileManager::class, null, null)
            ApplicationInitializer(appContext, analyticsTracker, profileManager, trackRepository)
        }

        12 -> {
            val scope = arg1 as Scope
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val headersInterceptor = scope.get<HeadersInterceptor>(HeadersInterceptor::class, null, null)
            val buyNumberTokenInterceptor = scope.get<BuyNumberTokenInterceptor>(BuyNumberTokenInterceptor::class, null, null)
            // newBuilder copies the base client's settings and shares its connection pool and
            // dispatcher, leaving the base client unchanged. The headers interceptor is appended
            // after any interceptors the base client already has.
            val builder = client.newBuilder()
            builder.addInterceptor(headersInterceptor)
            // OkHttp consults the authenticator when a response asks for authentication, such as a
            // 401. This replaces any authenticator the base client had.
            builder.authenticator(buyNumberTokenInterceptor)
            builder.build()
        }

        else -> {
            // Every kind above 12, and any negative kind, ends up here.
            val scope = arg1 as Scope
            val identificationService = scope.get<IdentificationService>(IdentificationService::class, null, null)
            val idDataDao = scope.get<IdDataDao>(IdDataDao::class, named("selfServiceIdDataDao"), null)
            IdentificationRepositoryHolder(identificationService, idDataDao)
        }
    }
}
