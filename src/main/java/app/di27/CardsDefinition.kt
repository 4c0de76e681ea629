/*
 * Builds dependency objects for Koin: the constructor's kind picks one branch of invoke, and that
 * branch builds and returns one object. Each branch looks up what it needs from the given scope
 * with scope.get, sometimes under a named qualifier, casts each result, and passes them into a
 * constructor or builder. The params argument is never read, so nothing a caller injects reaches
 * these objects. A missing binding or a failed cast throws out of invoke, and no object is
 * returned.
 */
package app.di27

import app.analytics7.PlaybackEvents
import my.beeline.hub.coredata.api.BannerApi
import my.beeline.hub.data.models.custom.UserAgent
import app.endpoint.Environment2
import app.environment.Storage
import my.beeline.selfservice.data.IdDataDao
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.payment.PaymentNetworkApi
import my.beeline.hub.data.payment.cards.CardsRepositoryImpl
import my.beeline.hub.data.preferences.ChatTokenHolder
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.di.provideChatSocketApi
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.network.chat.ChatWebSocketLifecycle
import my.beeline.hub.network.chat.ChatWebSocketService
import my.beeline.selfservice.data.API
import my.beeline.selfservice.data.CSADataDao
import notification.NotificationConfig
import okhttp3.OkHttpClient
import orderimpl.ImsOrderRepository
import orders.api.OrderRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import profile.ConfigStoreAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import my.beeline.selfservice.domain.ASimManagerInteractor
import my.beeline.selfservice.data.CacheProvider
import app.selfservice.flow.IdentificationDependencies
import my.beeline.selfservice.ASimManagerRepository
import my.beeline.selfservice.ui.face.EmailFaceVerificationViewModel as FaceViewModel

/**
 * Kind is fixed per instance, so one instance always builds the same sort of object; values 0 to 8
 * pick a branch, and anything else, including negatives, falls through to else.
 */
class CardsDefinition(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        when (kind) {
            0 -> {
                // A null qualifier resolves the unqualified binding, and null parameters pass
                // nothing on to that binding's own definition.
                val notificationConfig = scope.get(NotificationConfig::class, null, null) as NotificationConfig
                return ConfigStoreAdapter(notificationConfig)
            }
            1 -> {
                // This returns the shared INSTANCE without touching the scope, so every call
                // yields the same object.
                return PlaybackEvents.INSTANCE
            }
            2 -> {
                // The "okhttp_default" qualifier picks a different OkHttpClient binding from the
                // "okhttp_base" one used in kind 4.
                val okHttp = scope.get(OkHttpClient::class, named("okhttp_default"), null) as OkHttpClient
                val interceptor = scope.get(GsonConverterFactory::class, null, null) as GsonConverterFactory
                // The base URL is read from Storage once, while the builder runs, so a later
                // change to the stored value only reaches Retrofit instances built after it;
                // Retrofit throws at build time if it rejects that URL.
                return Retrofit.Builder()
                    .baseUrl(
                        (scope.get(Storage::class, null, null) as Storage).load(Environment2.PartnersEnvironment.instance)
                    )
                    .client(okHttp)
                    .addConverterFactory(interceptor)
                    .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
                    .build()
            }
            3 -> {
                // This does not build a Retrofit; it takes the one bound under "coroutines" and
                // creates a BannerApi proxy from it, so that qualifier decides the client and base
                // URL the API uses.
                return (scope.get(
                    Retrofit::class,
                    named("coroutines"),
                    null
                ) as Retrofit).create(BannerApi::class.java)
            }
            4 -> {
                val okHttp = scope.get(OkHttpClient::class, named("okhttp_base"), null) as OkHttpClient
                val websocketSubscriptionLifecycle = scope.get(ChatWebSocketLifecycle::class, null, null) as ChatWebSocketLifecycle
                val localTokenSaver = scope.get(ChatTokenHolder::class, null, null) as ChatTokenHolder
                // The socket is the app's own chat socket (my.beeline.hub.di.provideChatSocketApi):
                // the lifecycle passed to Scarlet decides when it connects and disconnects, and
                // each connect request carries the chat token.
                val preferences = scope.get(EnvironmentPreferences::class, null, null) as EnvironmentPreferences
                return provideChatSocketApi(okHttp, websocketSubscriptionLifecycle, localTokenSaver, preferences)
            }
            5 -> {
                val paymentNetworkApi =
                    scope.get(PaymentNetworkApi::class, null, null) as PaymentNetworkApi
                // A new repository is made on every invoke around whatever PaymentNetworkApi the
                // scope resolves.
                return CardsRepositoryImpl(paymentNetworkApi)
            }
            6 -> {
                val preferences = scope.get(Preferences::class, null, null) as Preferences
                val aSimManagerRepository =
                    scope.get(ASimManagerRepository::class, null, null) as ASimManagerRepository
                // The three selfService-qualified lookups pick dedicated bindings, while
                // Preferences, ASimManagerRepository and UserAgent come from unqualified ones; the
                // argument order below must match the ASimManagerInteractor constructor.
                val cacheProvider =
                    scope.get(CacheProvider::class, named("selfServiceCacheProvider"), null) as CacheProvider
                val idDataDao = scope.get(IdDataDao::class, named("selfServiceIdDataDao"), null) as IdDataDao
                val cSADataDao = scope.get(CSADataDao::class, named("selfServiceCSADataDao"), null) as CSADataDao
                val userAgent = scope.get(UserAgent::class, null, null) as UserAgent

                return ASimManagerInteractor(
                    preferences, aSimManagerRepository, cacheProvider, idDataDao, cSADataDao, userAgent
                )
            }
            7 -> {
                val presenter = scope.get(IdentificationDependencies::class, null, null) as IdentificationDependencies
                return  FaceViewModel(presenter)
            }
            8 -> {
                // This follows the same pattern as kind 3, but the "selfServiceRetrofit" binding
                // supplies the client and base URL for API.
                return (scope.get(
                    Retrofit::class,
                    named("selfServiceRetrofit"),
                    null
                ) as Retrofit).create(API::class.java)
            }
            else -> {
                // This else branch catches every kind outside 0 to 8 and wraps the resolved
                // OrderRepository2 in a new ImsOrderRepository.
                val orderRepository = scope.get(OrderRepository2::class, null, null) as OrderRepository2
                return ImsOrderRepository(orderRepository)
            }
        }
    }
}
