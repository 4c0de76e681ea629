/*
 * Wires the app's HTTP stack into a Koin module. A shared set of interceptors feeds several OkHttp
 * clients, and those clients back a tree of Retrofit instances told apart by string qualifiers.
 * Each API interface is created once from one of those Retrofits. Most Retrofits derive from the
 * "rxjava" or "coroutines" roots through newBuilder, so each step copies the parent's base URL,
 * client, converters and call adapters and overrides only what it names. Qualifiers are plain
 * strings, so a mistyped name in a get call fails when it is resolved, not at compile time.
 */
package my.beeline.hub.di

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import my.beeline.data.settings.SettingsApi
import my.beeline.hub.BuildConfig
import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.coredata.api.DashboardApi
import my.beeline.hub.coredata.api.TariffApi
import my.beeline.hub.data.briretec.BriretecApi
import my.beeline.hub.data.games.GamesAPI
import my.beeline.hub.data.hitter.HitterApi
import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.payment.PaymentAPI
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import my.beeline.hub.data.stories.StoriesApi
import my.beeline.hub.exchangedata.ExchangeAPI
import my.beeline.hub.network.API
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.network.LongTimeRequestAPI
import my.beeline.hub.network.NonAuthApi
import my.beeline.hub.network.NonAuthApiRx
import my.beeline.hub.network.PushApi
import my.beeline.hub.network.SimplyApi
import my.beeline.hub.network.chat.ChatAPI
import my.beeline.hub.network.chat.ChatRestAPI
import my.beeline.hub.network.chat.ChatWebSocketEventResolver
import my.beeline.hub.network.chat.ChatWebSocketLifecycle
import my.beeline.hub.network.chat.ChatWebSocketService
import my.beeline.hub.network.interceptors.AnalyticsInterceptor
import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import my.beeline.hub.network.interceptors.ChatAuthTokenInterceptor
import my.beeline.hub.network.interceptors.NonAuthTokenInterceptor
import my.beeline.hub.network.interceptors.SimplyAuthTokenInterceptor
import app.seb.SebOrdersApi
import my.beeline.hub.traffictransferdata.LanviRenAPI
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

// Registers the network layer: interceptors, OkHttp clients, Retrofit instances and API services.
private object NetworkModuleDefinitions : (Module) -> Unit {
    /**
     * Registers definitions only; nothing is built until first resolved, so the order of
     * definitions here does not matter. A single keeps one instance per Koin container, while a
     * factory builds a new instance on every lookup.
     */
    override fun invoke(module: Module) {
        // Pulls every definition of weldeTecNetworkModule into this module.
        module.includes(weldeTecNetworkModule)
        // singleOf calls the constructor and fills each parameter with get(). The interceptors
        // registered this way are shared by every client that asks for them by type.
        module.singleOf(::BaseErrorHandler)
        module.singleOf(::UserAgent)
        module.singleOf(::AnalyticsInterceptor)
        module.singleOf(::AuthTokenInterceptor)
        module.singleOf(::SimplyAuthTokenInterceptor)
        module.singleOf(::NonAuthTokenInterceptor)
        module.single {
            HttpLoggingInterceptor().apply {
                // BASIC logs only request and response lines with status and timing, without
                // headers or bodies. Release builds log nothing.
                level = when (BuildConfig.DEBUG) {
                    true -> HttpLoggingInterceptor.Level.BASIC
                    false -> HttpLoggingInterceptor.Level.NONE
                }
            }
        }

        module.singleOf(::ChatAuthTokenInterceptor)

        // Both constructor arguments are resolved from the container by parameter type.
        module.single {
            TokenAuthenticator(get(), get())
        }

        // Application interceptors run in the order added: logging, user-country, analytics, then
        // AuthTokenInterceptor last. Anything the auth interceptor adds to a request is therefore
        // added after the logger has seen it. OkHttp hands 401-style challenges to the
        // authenticator to retry or give up. Limiting protocols to HTTP/1.1 means HTTP/2 is never
        // negotiated.
        module.single(named("okhttp_base")) {
            OkHttpClient.Builder()
                    .addInterceptor(get<HttpLoggingInterceptor>())
                    .addInterceptor(get<UserCountryInterceptor>())
                    .authenticator(get())
                    .protocols(listOf(Protocol.HTTP_1_1))
                    .addInterceptor(get<AnalyticsInterceptor>())
                    .addInterceptor(get<AuthTokenInterceptor>())
                    .maybeAddTlsv1_1()
                    .build()
        }

        module.single(named("insecure_okhttp_base")) {
            OkHttpClient.Builder()
                    .addInterceptor(get<HttpLoggingInterceptor>())
                    .addInterceptor(get<UserCountryInterceptor>())
                    .authenticator(get())
                    .hostnameVerifier { _, _ -> true }
                    .protocols(listOf(Protocol.HTTP_1_1))
                    .addInterceptor(get<AnalyticsInterceptor>())
                    .addInterceptor(get<AuthTokenInterceptor>())
                    .trustSelfSignedCertificates()
                    .maybeAddTlsv1_1()
                    .build()
        }

        // newBuilder copies every setting and shares the connection pool and dispatcher, so this
        // client behaves exactly like okhttp_base.
        module.single(named("okhttp_default")) {
            get<OkHttpClient>(named("okhttp_base"))
                    .newBuilder()
                    .build()
        }
        // An unqualified get<OkHttpClient>() resolves this client, which has none of the
        // interceptors or the authenticator above. The rxjava and coroutines roots take it through
        // client(get()), and so do all Retrofits copied from them that never swap the client.
        module.single {
            OkHttpClient.Builder()
                    .maybeAddTlsv1_1()
                    .build()
        }

        // ChatAuthTokenInterceptor is appended after the copied chain, so it runs after
        // AuthTokenInterceptor and sees the request as that interceptor left it.
        module.single(named("okhttp_chat")) {
            get<OkHttpClient>(named("okhttp_base"))
                    .newBuilder()
                    .addInterceptor(get<ChatAuthTokenInterceptor>())
                    .build()
        }

        // Same chain as okhttp_base with SimplyAuthTokenInterceptor in the auth slot. It is built
        // from scratch, so it has its own connection pool.
        module.single(named("simply_okhttp_base")) {
            OkHttpClient.Builder()
                    .addInterceptor(get<HttpLoggingInterceptor>())
                    .addInterceptor(get<UserCountryInterceptor>())
                    .authenticator(get())
                    .protocols(listOf(Protocol.HTTP_1_1))
                    .addInterceptor(get<AnalyticsInterceptor>())
                    .addInterceptor(get<SimplyAuthTokenInterceptor>())
                    .maybeAddTlsv1_1()
                    .build()
        }

        module.single {
            StethoInterceptor()
        }

        // 270 seconds is 4.5 minutes. With HTTP/1.1 only, the ping applies to web sockets opened
        // through this client, and OkHttp fails a socket whose pong does not arrive in time.
        module.single(named("long_time_okhttp")) {
            get<OkHttpClient>(named("okhttp_base"))
                    .newBuilder()
                    .pingInterval(270, TimeUnit.SECONDS)
                    .addConfiguredInterceptors(get())
                    .build()
        }

        // One Gson instance, shared by the Gson converter factory below.
        module.single {
            Gson()
        }

        module.single {
            RxJava2CallAdapterFactory.create()
        }

        module.single {
            GsonConverterFactory.create(get<Gson>())
        }

        // RxJava root: the RxJava2 adapter lets service methods return RxJava types.
        module.single(named("rxjava")) {
            Retrofit.Builder()
                    .baseUrl(BuildConfig.BASE_URL)
                    .client(get())
                    .addConverterFactory(get<GsonConverterFactory>())
                    .addCallAdapterFactory(get<RxJava2CallAdapterFactory>())
                    .build()
        }

        // Same base URL, client and Gson converter as the RxJava root, with
        // CoroutinesCallAdapterFactory as the call adapter.
        module.single(named("coroutines")) {
            Retrofit.Builder()
                    .baseUrl(BuildConfig.BASE_URL)
                    .client(get())
                    .addConverterFactory(get<GsonConverterFactory>())
                    .addCallAdapterFactory(CoroutinesCallAdapterFactory())
                    .build()
        }

        // This is a factory, so each lookup builds a new Retrofit. ApiResultConverterFactory is
        // appended after Gson. Retrofit asks converter factories in list order and uses the first
        // one that returns a converter.
        module.factory(named("retrofit_with_api_result")) {
            get<Retrofit>(named("coroutines"))
                    .newBuilder()
                    .addConverterFactory(ApiResultConverterFactory())
                    .build()
        }

        // Swaps in SIMPLY_URL and the Simply client. It keeps both converters and the coroutine
        // adapter.
        module.factory(named("retrofit_simply_with_api_result")) {
            get<Retrofit>(named("retrofit_with_api_result"))
                    .newBuilder()
                    .baseUrl(BuildConfig.SIMPLY_URL)
                    .client(get<OkHttpClient>(named("simply_okhttp_base")))
                    .build()
        }
        // Traced chain: coroutines, plus ApiResult, then the Simply URL and client, then back to
        // BASE_URL with okhttp_base and Moshi appended. The converter order ends as Gson,
        // ApiResult, Moshi. Because every link is a factory, each lookup rebuilds all three
        // intermediate Retrofits.
        module.factory(named("retrofit_with_moshi_and_api_result")) {
            get<Retrofit>(named("retrofit_simply_with_api_result"))
                    .newBuilder()
                    .baseUrl(BuildConfig.BASE_URL)
                    .addConverterFactory(MoshiConverterFactory.create())
                    .client(get<OkHttpClient>(named("okhttp_base")))
                    .build()
        }
        // Only the base URL changes; the client stays okhttp_base and the converters stay as
        // inherited.
        module.factory(named("fix_connectivity_retrofit")) {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result"))
                    .newBuilder()
                    .baseUrl(BuildConfig.FIX_CONNECTION_CHECK_LOOP)
                    .build()
        }

        // Factory with the messenger URL and okhttp_base, unlike retrofit_chat below, which also
        // swaps the client.
        module.factory(named("messenger_retrofit")) {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result"))
                    .newBuilder()
                    .baseUrl(BuildConfig.BASE_URL_MESSENGER)
                    .build()
        }

        module.single(named("retrofit_chat")) {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result"))
                    .newBuilder()
                    .baseUrl(BuildConfig.BASE_URL_MESSENGER)
                    .client(get<OkHttpClient>(named("okhttp_chat")))
                    .build()
        }

        // Inherits the coroutines root's base URL, Gson converter and adapter; only the client
        // changes to the 270-second ping client.
        module.single(named("long_time_retrofit")) {
            get<Retrofit>(named("coroutines"))
                    .newBuilder()
                    .client(get<OkHttpClient>(named("long_time_okhttp")))
                    .build()
        }

        // Each service proxy is created once. For a factory-backed Retrofit, that Retrofit is
        // built only for this first call. API and DashboardApi come from the RxJava root, so their
        // calls use the bare unqualified client.
        module.single {
            get<Retrofit>(named("rxjava")).create(API::class.java)
        }

        module.single {
            get<Retrofit>(named("rxjava")).create(DashboardApi::class.java)
        }

        // Services on retrofit_with_moshi_and_api_result use BASE_URL, okhttp_base, the coroutine
        // adapter and the Gson, ApiResult, Moshi converter order.
        module.single {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(TariffApi::class.java)
        }

        module.single {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(CoroutinesAPI::class.java)
        }

        module.single {
            get<Retrofit>(named("retrofit_chat")).create(ChatRestAPI::class.java)
        }

        // Builds its own AnalyticsInterceptor, UserCountryInterceptor and NonAuthTokenInterceptor
        // instead of reusing the singletons. Analytics runs before user-country here, the reverse
        // of the authenticated clients. There is no authenticator and no protocol restriction.
        module.single(named("non_auth_client")) {
            OkHttpClient.Builder()
                    .addInterceptor(get<HttpLoggingInterceptor>())
                    .addInterceptor(AnalyticsInterceptor(get(), get()))
                    .addInterceptor(UserCountryInterceptor())
                    .addInterceptor(NonAuthTokenInterceptor(get()))
                    .build()
        }

        // The RxJava root (Gson plus the Rx adapter) with the non-auth client.
        module.single(named("non_auth_retrofit")) {
            get<Retrofit>(named("rxjava"))
                    .newBuilder()
                    .client(get<OkHttpClient>(named("non_auth_client")))
                    .build()
        }

        module.single(named("non_auth_retrofit_with_api_result")) {
            get<Retrofit>(named("retrofit_with_api_result"))
                    .newBuilder()
                    .client(get<OkHttpClient>(named("non_auth_client")))
                    .build()
        }

        // A fresh Moshi factory per lookup; the chain above calls MoshiConverterFactory.create()
        // directly instead of resolving this.
        module.factory {
            MoshiConverterFactory.create()
        }

        // Same chain as non_auth_client, but a separate client with its own interceptor instances
        // and connection pool.
        module.single(named("ls_router_client")) {
            OkHttpClient.Builder()
                    .addInterceptor(get<HttpLoggingInterceptor>())
                    .addInterceptor(AnalyticsInterceptor(get(), get()))
                    .addInterceptor(UserCountryInterceptor())
                    .addInterceptor(NonAuthTokenInterceptor(get()))
                    .build()
        }

        // Keeps the Gson, ApiResult, Moshi converters and the coroutine adapter, and routes calls
        // through ls_router_client.
        module.single(named("non_auth_retrofit_moshi")) {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result"))
                    .newBuilder()
                    .client(get<OkHttpClient>(named("ls_router_client")))
                    .build()
        }

        // Keeps non_auth_retrofit's Gson converter and Rx adapter and replaces non_auth_client
        // with ls_router_client.
        module.single(named("non_auth_retrofit_rx")) {
            get<Retrofit>(named("non_auth_retrofit"))
                    .newBuilder()
                    .client(get<OkHttpClient>(named("ls_router_client")))
                    .build()
        }

        // NonAuthApi and NonAuthApiRx share the same Retrofit and therefore ls_router_client.
        module.single {
            get<Retrofit>(named("non_auth_retrofit_rx")).create(NonAuthApi::class.java)
        }

        module.single {
            get<Retrofit>(named("non_auth_retrofit_rx")).create(NonAuthApiRx::class.java)
        }

        // GamesAPI goes through non_auth_client, not ls_router_client.
        module.single {
            get<Retrofit>(named("non_auth_retrofit")).create(GamesAPI::class.java)
        }

        module.single {
            ErrorHandler(get())
        }

        module.single {
            ChatWebSocketLifecycle()
        }

        module.single {
            // The single constructor argument is resolved by type.
            ChatWebSocketService(get())
        }

        module.single {
            ChatWebSocketEventResolver()
        }

        // Named arguments bind each dependency to its parameter by name, so reordering ChatAPI's
        // parameters does not break this call. Each value is resolved by that parameter's type.
        module.single {
            ChatAPI(
                api = get(),
                chatApi = get(),
                chatSocketService = get(),
                webSocketEventResolver = get()
            )
        }

        // Calls made through this service use the client with the 270-second ping interval.
        module.single {
            get<Retrofit>(named("long_time_retrofit")).create(LongTimeRequestAPI::class.java)
        }

        module.single {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(StoriesApi::class.java)
        }

        module.single {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(HitterApi::class.java)
        }

        module.single {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(BriretecApi::class.java)
        }

        module.single {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(SebOrdersApi::class.java)
        }

        module.single {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(ExchangeAPI::class.java)
        }

        module.single {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(LanviRenAPI::class.java)
        }

        // SimplyApi is the service here that reaches SIMPLY_URL through the Simply token client.
        module.single {
            get<Retrofit>(named("retrofit_simply_with_api_result")).create(SimplyApi::class.java)
        }

        // Same URL, client and converters as messenger_retrofit, but a single, so it is built
        // once.
        module.single(named("push_retrofit")) {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result"))
                    .newBuilder()
                    .baseUrl(BuildConfig.BASE_URL_MESSENGER)
                    .build()
        }

        module.single {
            get<Retrofit>(named("push_retrofit")).create(PushApi::class.java)
        }

        module.single {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(PaymentAPI::class.java)
        }

        // SettingsApi shares the Moshi and ApiResult Retrofit with PaymentAPI and the other
        // services above.
        module.single {
            get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(SettingsApi::class.java)
        }
    }
}
