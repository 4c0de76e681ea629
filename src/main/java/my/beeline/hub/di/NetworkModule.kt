/*
 * Builds the app's Koin network graph: a base OkHttpClient with optional certificate pinning,
 * shared interceptors and 60-second timeouts, and clients derived from it that add an auth
 * interceptor, a 401 authenticator or longer timeouts. Each Retrofit instance pairs one of those
 * clients with a base URL from EnvironmentPreferences, a Gson or Moshi converter and a set of call
 * adapters, and API interfaces are created from whichever Retrofit their definition asks for by
 * qualifier. A Scarlet chat websocket service is built on the base client. Every definition is a
 * singleton, so URLs, converters and clients are fixed when first resolved. An unqualified
 * OkHttpClient resolves to the BASE client, and an unqualified Retrofit to the Gson/Rx one on the
 * DEFAULT client.
 */
package my.beeline.hub.di

import android.content.Context
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import com.tinder.scarlet.websocket.okhttp.request.RequestFactory
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import my.beeline.data.settings.SettingsApi
import my.beeline.hub.R
import my.beeline.hub.chucker.ChuckerInterceptorProvider
import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.coredata.api.DashboardApi
import my.beeline.hub.coredata.api.TariffApi
import my.beeline.hub.coredata.models.StrDate
import my.beeline.hub.data.briretec.BriretecApi
import my.beeline.hub.data.games.GamesAPI
import my.beeline.hub.data.hitter.HitterApi
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.models.custom.simply.SimplyResultCallAdapter
import my.beeline.hub.data.payment.PaymentAPI
import my.beeline.hub.data.payment.PaymentNetworkApi
import my.beeline.hub.data.preferences.ChatTokenHolder
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import my.beeline.hub.data.stories.StoriesApi
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.exchangedata.ExchangeAPI
import my.beeline.hub.feature.api.StubInterceptorProvider
import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponentFactory
import my.beeline.hub.telcosdui.data.dto.AccordeonsSectionDto
import my.beeline.hub.telcosdui.data.dto.DescriptionSectionDto
import my.beeline.hub.telcosdui.data.dto.ImageHeaderDto
import my.beeline.hub.telcosdui.data.dto.ListIconsTextVerticalDto
import provider2.TypeProvider
import provider2.UnknownTypeProvider
import my.beeline.hub.libraries.scarlet.CoroutinesStreamAdapterFactory
import my.beeline.hub.network.API
import my.beeline.hub.network.LongTimeRequestAPI
import my.beeline.hub.network.NonAuthApi
import my.beeline.hub.network.NonAuthApiRx
import my.beeline.hub.network.PushApi
import my.beeline.hub.network.SimplyApi
import app.network4.SimplyCardsService
import my.beeline.hub.network.SslPinningConfigProvider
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
import app.network4.FttbDiagnosticService
import app.network4.TelcoApiService
import my.beeline.hub.traffictransferdata.LanviRenAPI
import my.beeline.hub.utils.DateDeserializer
import my.beeline.hub.utils.DateSerializer
import my.beeline.hub.utils.StrDateDeserializer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import app.telco.api.VersionApi
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import org.apache.http.conn.ssl.AllowAllHostnameVerifier

/**
 * Definitions are looked up by type plus optional qualifier, so two singles of the same type must
 * differ by qualifier or the later one replaces the earlier at startup; the Constants qualifiers
 * below keep the several OkHttpClient and Retrofit singletons apart.
 */
val networkModule = module {
    // Merges the definitions of weldeTecNetworkModule into this module, so they resolve from the
    // same graph and can depend on the clients declared here.
    includes(weldeTecNetworkModule)

    // Each factory object is passed as the definition itself, so it is invoked once on first
    // lookup and its result is cached for the app's lifetime.
    single(definition = BaseErrorHandlerFactory())
    single(definition = UserAgentFactory())
    single(definition = AnalyticsInterceptorFactory())
    single(definition = AuthTokenInterceptorFactory())
    single(definition = SimplyAuthTokenInterceptorFactory())
    single(definition = NonAuthTokenInterceptorFactory())
    single(definition = ChatAuthTokenInterceptorFactory())
    // One Stetho interceptor instance is shared; provideBaseOkHttpClient installs it as a network
    // interceptor, and every derived client inherits it.
    single { StethoInterceptor() }
    single { TokenAuthenticator(get()) }
    // This is the unqualified Retrofit: DEFAULT client (auth header plus 401 authenticator), Gson,
    // and both Rx and NetworkResult call adapters, with the Telco base URL.
    single { provideRetrofit(get(Constants.OkHttpClientType.DEFAULT), get(), get(), get()) }
    single { get<Retrofit>().create(TelcoApiService::class.java) }
    single { get<Retrofit>().create(PaymentNetworkApi::class.java) }
    single { get<Retrofit>().create(FttbDiagnosticService::class.java) }
    single { get<Retrofit>().create(priceplan.PriceplanApi::class.java) }
    // Any get() of a plain OkHttpClient returns the same instance as the BASE singleton, which has
    // no auth interceptor and no authenticator.
    single<OkHttpClient> { get(Constants.OkHttpClientType.BASE) }
    single { ChatWebSocketLifecycle() }
    single { ChatWebSocketEventResolver(get()) }
    // Both arguments are resolved by type from the graph.
    single { ChatAPI(get(), get()) }

    // The unqualified Retrofit from provideRetrofit is injected here, so these interfaces are sent
    // through the DEFAULT client and its AuthTokenInterceptor and TokenAuthenticator.
    single { provideNonAuthAPIService(get()) }

    single { provideNonAuthAPIRxService(get()) }

    single { ErrorHandler(get()) }

    // Root client. Every qualified client below starts from this instance via newBuilder(), so its
    // interceptors, pinning and timeouts are inherited by all of them.
    single(Constants.OkHttpClientType.BASE) { provideBaseOkHttpClient(androidContext(), get(), get(), get(), get(), get(), get()) }
    // A single logging interceptor is shared across all clients, so changing its level at runtime
    // changes logging for every client at once.
    single { provideHttpLoggingInterceptor() }
    single { provideGson() }
    // One GsonConverterFactory wraps the Gson from provideGson and is shared by every Gson-based
    // Retrofit below.
    single { provideGsonConverterFactory(get()) }
    // The one Moshi converter is used by the TorlaNix, Messenger and Moshi Telco Retrofits; all
    // SDUI polymorphic parsing rules live in it.
    single { provideMoshiConverter() }
    single { provideRxJava2CallAdapterFactory() }

    // All providers in this block get the unqualified Retrofit, so they share the DEFAULT client,
    // Gson and the Rx-then-NetworkResult adapter order.
    single { providePaymentAPIService(get()) }
    single { provideSettingsAPIService(get()) }
    single { provideBriretecApi(get()) }
    single { provideHitterApi(get()) }
    single { provideTariffApiService(get()) }
    single { provideDashboardApiService(get()) }
    single { provideGamesAPI(get()) }
    single { provideStoriesApi(get()) }
    single { provideExchangeApi(get()) }
    single { provideSebApi(get()) }
    single { provideLanviRenApi(get()) }

    single { provideAPIService(get()) }
    // REQUEST_RETROFIT has Gson and the NetworkResult adapter but no Rx adapter, so PushApi
    // methods cannot return Rx types.
    single { provideApiPush(get(Constants.RetrofitType.REQUEST_RETROFIT)) }

    // LONG_REQUEST_RETROFIT rides the LONG_REQUEST client, giving these calls two-minute connect,
    // read and write timeouts instead of 60 seconds.
    single { provideLongTimeRequestAPIService(get(Constants.RetrofitType.LONG_REQUEST_RETROFIT)) }
    // COROUTINES_RETROFIT is built on the BASE client, so these requests carry no auth header from
    // this module and get no 401 authenticator.
    single { provideCoroutinesAPIService(get(Constants.RetrofitType.COROUTINES_RETROFIT)) }
    single { provideChatRestAPIService(get(Constants.RetrofitType.CHAT_RETROFIT)) }
    // SIMPLY_REQUEST_RETROFIT adapts return types with SimplyResultCallAdapter and sends
    // SimplyAuthTokenInterceptor's header instead of AuthTokenInterceptor's.
    single { provideBalanceApi(get(Constants.RetrofitType.SIMPLY_REQUEST_RETROFIT)) }
    single { get<Retrofit>(Constants.RetrofitType.SIMPLY_REQUEST_RETROFIT).create(SimplyCardsService::class.java) }
    single { get<Retrofit>(Constants.RetrofitType.REQUEST_RETROFIT).create(VersionApi::class.java) }
    single { get<Retrofit>(Constants.RetrofitType.REQUEST_RETROFIT).create(app.data.source.PostpaidApi::class.java) }

    // Each derived client below is a copy of BASE; interceptors added with addInterceptor are
    // appended after the inherited ones, so the shared logging, analytics and stub interceptors
    // see a request before the auth header is added.
    single(Constants.OkHttpClientType.CHAT) { provideChatOkHttpClient(get(Constants.OkHttpClientType.BASE), get()) }
    // SIMPLY and DEFAULT differ only in which token interceptor they add; both retry 401 responses
    // through the same TokenAuthenticator singleton.
    single(Constants.OkHttpClientType.SIMPLY) { provideSimplyOkHttpClient(get(Constants.OkHttpClientType.BASE), get(), get()) }
    single(Constants.OkHttpClientType.LONG_REQUEST) { provideLongTimeOkHttpClient(get(Constants.OkHttpClientType.BASE), get(), get()) }
    single(Constants.OkHttpClientType.DEFAULT) { provideDefaultOkHttpClient(get(Constants.OkHttpClientType.BASE), get(), get()) }

    // Several Retrofits below share a client but differ in converter, base URL or call adapter;
    // pick the qualifier by all three, not by the client alone.
    single(Constants.RetrofitType.REQUEST_RETROFIT) { provideRetrofitWithApiResult(get(Constants.OkHttpClientType.DEFAULT), get(), get()) }
    // Despite sharing the DEFAULT client, this Retrofit targets the TorlaNix base URL and parses
    // with Moshi, not Gson.
    single(Constants.RetrofitType.FIX_CONNECTIVITY_RETROFIT) { provideTorlaNixRetrofit(get(Constants.OkHttpClientType.DEFAULT), get(), get()) }
    single(Constants.RetrofitType.SIMPLY_REQUEST_RETROFIT) { provideSimplyRetrofitWithApiResult(get(Constants.OkHttpClientType.SIMPLY), get(), get()) }
    // Uses the Messenger base URL with Moshi on the LONG_REQUEST client; the next line is the same
    // setup with the Telco base URL.
    single(Constants.RetrofitType.MESSENGER_RETROFIT_WITH_MOSHI_API_RESULT) { provideMessengerRetrofitWithMoshiAndApiResult(get(Constants.OkHttpClientType.LONG_REQUEST), get(), get()) }
    single(Constants.RetrofitType.REQUEST_RETROFIT_WITH_MOSHI_API_RESULT) { provideRetrofitWithMoshiAndApiResult(get(Constants.OkHttpClientType.LONG_REQUEST), get(), get()) }
    single(Constants.RetrofitType.LONG_REQUEST_RETROFIT) { provideLongTimeRequestRetrofit(get(Constants.OkHttpClientType.LONG_REQUEST), get(), get(), get()) }
    single(Constants.RetrofitType.CHAT_RETROFIT) { provideChatRetrofit(get(Constants.OkHttpClientType.CHAT), get(),get()) }
    // No auth interceptor, authenticator or extra call adapter; only Retrofit's built-in adapters
    // apply to its interfaces.
    single(Constants.RetrofitType.COROUTINES_RETROFIT) { provideCoroutinesRetrofit(get(Constants.OkHttpClientType.BASE), get(), get()) }

    // The socket is built on BASE, not CHAT; the chat token travels in the URL query built by
    // provideChatSocketApi rather than in an interceptor.
    single { provideChatSocketApi(get(Constants.OkHttpClientType.BASE), get(), get(), get()) }

    // LS_ROUTER adds the auth header but no authenticator, so a 401 here is returned to the caller
    // instead of triggering a token refresh.
    single(Constants.OkHttpClientType.LS_ROUTER) { provideObteTecOkHttpClient(get(Constants.OkHttpClientType.BASE), get()) }
}

/**
 * Retrofit creates a dynamic proxy for the interface; which client, converter and adapters it uses
 * depends solely on the Retrofit passed in.
 */
fun provideNonAuthAPIService(retrofit: Retrofit): NonAuthApi = retrofit.create(NonAuthApi::class.java)

fun provideNonAuthAPIRxService(retrofit: Retrofit): NonAuthApiRx = retrofit.create(NonAuthApiRx::class.java)

private fun provideNonAuthOkHttpClient(
    client: OkHttpClient,
    interceptor: NonAuthTokenInterceptor
): OkHttpClient {
    return client.newBuilder()
        .addInterceptor(interceptor)
        .build()
}

private fun provideNonAuthRetrofit(
    client: OkHttpClient,
    factory: GsonConverterFactory,
    preferences: EnvironmentPreferences
): Retrofit {
    val baseUrl = preferences.loadUrl(Environment.Telco)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(factory)
        .build()
}

private fun provideNonAuthRetrofitMoshi(
    client: OkHttpClient,
    factory: MoshiConverterFactory,
    preferences: EnvironmentPreferences
): Retrofit {
    val baseUrl = preferences.loadUrl(Environment.Telco)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(factory)
        .build()
}

private fun provideNonAuthRetrofitRx(
    client: OkHttpClient,
    factory: GsonConverterFactory,
    callAdapterFactory: RxJava2CallAdapterFactory,
    preferences: EnvironmentPreferences
): Retrofit {
    val baseUrl = preferences.loadUrl(Environment.Telco)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(factory)
        .addCallAdapterFactory(callAdapterFactory)
        .build()
}

private fun provideNonAuthRetrofitWithApiResult(
    client: OkHttpClient,
    factory: GsonConverterFactory,
    preferences: EnvironmentPreferences
): Retrofit {
    val baseUrl = preferences.loadUrl(Environment.Telco)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(factory)
        .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
        .build()
}

/**
 * The Telco base URL is read once when this singleton is built; a later environment switch does
 * not affect the already created instance.
 */
fun provideRetrofitWithMoshiAndApiResult(
    client: OkHttpClient,
    moshiConverterFactory: MoshiConverterFactory,
    preferences: EnvironmentPreferences
): Retrofit {
    // Retrofit rejects a base URL whose path does not end in a slash, so loadUrl must return one
    // ending in a slash or building throws.
    val baseUrl = preferences.loadUrl(Environment.Telco)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
        .build()
}

/**
 * Same construction as provideRetrofitWithMoshiAndApiResult except for the Messenger base URL.
 */
fun provideMessengerRetrofitWithMoshiAndApiResult(
    client: OkHttpClient,
    moshiConverterFactory: MoshiConverterFactory,
    preferences: EnvironmentPreferences
): Retrofit {

    val baseUrl = preferences.loadUrl(Environment.Messenger)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
        .build()
}

/**
 * Converter for the Moshi-based Retrofits, with the SDUI polymorphic adapters registered ahead of
 * the reflective Kotlin adapter.
 */
private fun provideMoshiConverter(): MoshiConverterFactory {
    // Moshi consults factories in the order added, and addLast places KotlinJsonAdapterFactory
    // after all of them, so the section and polymorphic factories win for their types and
    // reflection only handles the rest.
    return MoshiConverterFactory.create(
        Moshi.Builder()
            .add(ServerSectionComponentFactory().build())
            // the telco SDUI sections (service banners) by their "type"; unknown ones fall back
            .add(
                PolymorphicJsonAdapterFactory.of(TypeProvider::class.java, "type")
                    .withSubtype(ImageHeaderDto::class.java, "IMAGE_HEADER")
                    .withSubtype(DescriptionSectionDto::class.java, "DESCRIPTION_SECTION")
                    .withSubtype(ListIconsTextVerticalDto::class.java, "LIST_ICON_TEXT_VERTICAL")
                    .withSubtype(AccordeonsSectionDto::class.java, "ACCORDEON_SECTION")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.HeaderDto::class.java, "HEADER")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.LabelIconLeftDto::class.java, "LABEL_ICON_LEFT")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.ShowcaseSquareDto::class.java, "SHOWCASE_SQUARE")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.LabelSmallIconsDto::class.java, "LABEL_SMALL_ICONS")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.ShowcaseVerticalDto::class.java, "SHOWCASE_VERTICAL")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.LabelBigPictureDto::class.java, "LABEL_BIG_PICTURE")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.TitleSquareDto::class.java, "TITLE_SQUARES")
                    .withDefaultValue(UnknownTypeProvider.INSTANCE)
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
    )
}

/**
 * Retrofit asks call adapter factories in the order added and uses the first that accepts the
 * return type, so Rx types go to RxJava2CallAdapterFactory and anything it declines falls through
 * to NetworkResultCallAdapterFactory.
 */
fun provideRetrofit(
    client: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
    preferences: EnvironmentPreferences
): Retrofit {
    val baseUrl = preferences.loadUrl(Environment.Telco)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
        .build()
}

/**
 * Unlike provideRetrofit, there is no Rx adapter here, so interfaces built from this instance
 * cannot declare Rx return types.
 */
fun provideRetrofitWithApiResult(
    client: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    preferences: EnvironmentPreferences
): Retrofit {
    val baseUrl = preferences.loadUrl(Environment.Telco)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
        .build()
}

/**
 * Only this provider reads the TorlaNix base URL; it is registered under the
 * FIX_CONNECTIVITY_RETROFIT qualifier.
 */
fun provideTorlaNixRetrofit(
    client: OkHttpClient,
    moshiConverterFactory: MoshiConverterFactory,
    preferences: EnvironmentPreferences
): Retrofit {

    val baseUrl = preferences.loadUrl(Environment.TorlaNix)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
        .build()
}

/**
 * Rx adapter but no NetworkResult adapter, so LongTimeRequestAPI methods must return Rx types or
 * plain Call.
 */
fun provideLongTimeRequestRetrofit(
    client: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
    preferences: EnvironmentPreferences
): Retrofit {
    val baseUrl = preferences.loadUrl(Environment.Telco)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .build()
}

/**
 * Only the Gson converter is added; with no call adapter factory, ChatRestAPI is limited to
 * Retrofit's built-in return types.
 */
fun provideChatRetrofit(
    client: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    preferences: EnvironmentPreferences
): Retrofit {
    val baseUrl = preferences.loadUrl(Environment.Telco)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(gsonConverterFactory)
        .build()
}


fun provideCoroutinesRetrofit(
    client: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    preferences: EnvironmentPreferences
): Retrofit {
    val baseUrl = preferences.loadUrl(Environment.Telco)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(gsonConverterFactory)
        .build()
}


/**
 * SimplyResultCallAdapter is the only extra adapter here, so SimplyApi and SimplyCardsService
 * return types must be ones it or Retrofit's built-ins accept.
 */
fun provideSimplyRetrofitWithApiResult(
    client: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    preferences: EnvironmentPreferences
): Retrofit {
    val baseUrl = preferences.loadUrl(Environment.Telco)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(SimplyResultCallAdapter.Factory.create())
        .build()
}

/**
 * Builds the Scarlet chat service; the lifecycle object decides when the socket opens and closes,
 * and the request factory supplies the URL for each connection.
 */
fun provideChatSocketApi(
    baseClient: OkHttpClient,
    chatLifecycle: ChatWebSocketLifecycle,
    chatTokenHolder: ChatTokenHolder,
    preferences: EnvironmentPreferences
): ChatWebSocketService {

    // newBuilder() without changes gives a separate client object that shares the base client's
    // connection pool, dispatcher, interceptors, pinning and timeouts.
    val clientWithHostName = baseClient.newBuilder().build()

    // The URL is assembled inside createRequest, so the ChatBot base URL and chatToken are read
    // each time a request is created, not once at module start.
    val webSocketFactory = clientWithHostName.newWebSocketFactory(object : RequestFactory {
        // Plain string concatenation: the ChatBot base URL must end with a separator for
        // "chat/DANA" to form its own path segment, and the token is appended unencoded after
        // access_token=.
        override fun createRequest() =
            Request.Builder().url(preferences.loadUrl(Environment.ChatBot) + "chat/DANA?access_token=" + chatTokenHolder.chatToken).build()
    })

    // GsonMessageAdapter.Factory is built with no Gson argument, so the Date and StrDate adapters
    // registered in provideGson do not apply to websocket messages.
    val chatWebSocket = Scarlet.Builder()
        .webSocketFactory(webSocketFactory)
        .lifecycle(chatLifecycle)
        .addMessageAdapterFactory(GsonMessageAdapter.Factory())
        .addStreamAdapterFactory(CoroutinesStreamAdapterFactory())
        .build()

    // create() generates an implementation of ChatWebSocketService from its annotated methods,
    // wired to the socket built above.
    return chatWebSocket.create()
}

fun getInsecureHttpClient(
    chuckerInterceptorProvider: ChuckerInterceptorProvider,
    analyticsInterceptor: AnalyticsInterceptor,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    stethoInterceptor: StethoInterceptor
): OkHttpClient {

    // Create a trust manager that does not validate certificate chains
    @Suppress("CustomX509TrustManager")
    val trustAllCerts = object : X509TrustManager {
        override fun checkClientTrusted(certs: Array<out X509Certificate>, authType: String) {
        }

        override fun checkServerTrusted(certs: Array<out X509Certificate>, authType: String) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }

    // Install the all-trusting trust manager
    val sslContext = SSLContext.getInstance("TLSv1.2").apply {
        init(null, arrayOf<TrustManager>(trustAllCerts), SecureRandom())
    }

    // Create an ssl socket factory with our all-trusting manager
    val sslSocketFactory = sslContext.socketFactory

    return OkHttpClient.Builder()
        .sslSocketFactory(sslSocketFactory, trustAllCerts as X509TrustManager)
        .hostnameVerifier(AllowAllHostnameVerifier())
        .addInterceptor(chuckerInterceptorProvider.chuckerInterceptor)
        .addInterceptor(analyticsInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .addNetworkInterceptor(stethoInterceptor)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()
}

/**
 * Given CHAT_RETROFIT, so requests carry ChatAuthTokenInterceptor's header and get no 401
 * authenticator.
 */
fun provideChatRestAPIService(retrofit: Retrofit): ChatRestAPI =
    retrofit.create(ChatRestAPI::class.java)


fun provideObteTecOkHttpClient(
    baseClient: OkHttpClient,
    authTokenInterceptor: AuthTokenInterceptor
): OkHttpClient {
    // Adds only AuthTokenInterceptor on top of BASE; timeouts and pinning stay those of the base
    // client.
    return baseClient.newBuilder()
        .addInterceptor(authTokenInterceptor)
        .build()
}

/**
 * OkHttp calls the authenticator when a response is 401; the request it returns is retried, and a
 * null return hands the 401 to the caller.
 */
fun provideDefaultOkHttpClient(
    baseClient: OkHttpClient,
    authTokenInterceptor: AuthTokenInterceptor,
    tokenAuthenticator: TokenAuthenticator
): OkHttpClient {
    // The copy keeps BASE's 60-second timeouts; only the auth interceptor and authenticator are
    // added.
    return baseClient.newBuilder()
        .addInterceptor(authTokenInterceptor)
        .authenticator(tokenAuthenticator)
        .build()
}

fun provideSimplyOkHttpClient(
    baseClient: OkHttpClient,
    simplyAuthTokenInterceptor: SimplyAuthTokenInterceptor,
    tokenAuthenticator: TokenAuthenticator
): OkHttpClient {
    return baseClient.newBuilder()
        .addInterceptor(simplyAuthTokenInterceptor)
        .authenticator(tokenAuthenticator)
        .build()
}

/**
 * Chat REST calls use ChatAuthTokenInterceptor and have no authenticator, so a 401 is not retried.
 */
fun provideChatOkHttpClient(
    baseClient: OkHttpClient,
    authTokenInterceptor: ChatAuthTokenInterceptor
): OkHttpClient {
    return baseClient.newBuilder()
        .addInterceptor(authTokenInterceptor)
        .build()
}

/**
 * Expression-bodied, so the return type is inferred as OkHttpClient; the three two-minute timeouts
 * override the inherited 60 seconds only on this copy.
 */
fun provideLongTimeOkHttpClient(baseClient: OkHttpClient, authTokenInterceptor: AuthTokenInterceptor, tokenAuthenticator: TokenAuthenticator) = baseClient.newBuilder()
    .addInterceptor(authTokenInterceptor)
    .authenticator(tokenAuthenticator)
    .connectTimeout(2, TimeUnit.MINUTES)
    .readTimeout(2, TimeUnit.MINUTES)
    .writeTimeout(2, TimeUnit.MINUTES)
    .build()

fun providePaymentAPIService(retrofit: Retrofit): PaymentAPI = retrofit.create(PaymentAPI::class.java)

/**
 * The base client every other client in this module is copied from, apart from the chat socket,
 * which also starts from it.
 */
fun provideBaseOkHttpClient(
    context: Context,
    chuckerInterceptorProvider: ChuckerInterceptorProvider,
    analyticsInterceptor: AnalyticsInterceptor,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    stethoInterceptor: StethoInterceptor,
    sslPinningConfigProvider: SslPinningConfigProvider,
    stubInterceptorProvider: StubInterceptorProvider
): OkHttpClient {
    // var because each optional step returns the builder and the result is reassigned; builder
    // methods mutate and return the same builder.
    var okHttpClientBuilder = OkHttpClient.Builder()
    val resources = context.resources

    // Trust only the certificates bundled in the raw key store
    if (sslPinningConfigProvider.isSslPinningEnabled()) {
        // The raw resource is read with the platform default key store type, so the bundled file
        // must be in that format or load throws.
        val trustStore = resources.openRawResource(R.raw.beeline_kz)
        val trustStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(trustStoreType)
        // use closes the stream even if load throws; loading with a null password skips the
        // store's integrity check.
        trustStore.use { keyStore.load(it, null) }
        val sslContext = SSLContext.getInstance("SSL")
        val trustManagerFactoryAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val trustManagerFactory = TrustManagerFactory.getInstance(trustManagerFactoryAlgorithm)
        // Initialising the factory with this store makes its certificates the only trust anchors
        // for server chains.
        trustManagerFactory.init(keyStore)

        val keyManagerFactoryAlgorithm = KeyManagerFactory.getDefaultAlgorithm()
        val keyManagerFactory = KeyManagerFactory.getInstance(keyManagerFactoryAlgorithm)
        val clientPassword = "KEYSTORE_PASSWORD"
        // The same store also feeds the key managers, so any private key entry in it can be
        // offered as a client certificate during the handshake.
        keyManagerFactory.init(keyStore, clientPassword.toCharArray())

        sslContext.init(keyManagerFactory.keyManagers, trustManagerFactory.trustManagers, SecureRandom())
        // OkHttp needs the trust manager that matches the socket factory; first() throws if the
        // factory produced none, and the cast assumes the first one is an X509TrustManager.
        okHttpClientBuilder = okHttpClientBuilder.sslSocketFactory(sslContext.socketFactory, trustManagerFactory.trustManagers.first() as X509TrustManager)
    }

    // Application interceptors run in the order added, so the stub interceptor sees each call
    // first; if it answers without proceeding, Chucker, analytics and logging never see that call.
    okHttpClientBuilder = okHttpClientBuilder
        .addInterceptor(stubInterceptorProvider.stubInterceptor)
        .addInterceptor(chuckerInterceptorProvider.chuckerInterceptor)
        .addInterceptor(analyticsInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .addNetworkInterceptor(stethoInterceptor)

    // Sixty seconds each for connect, read and write; derived clients inherit these unless they
    // set their own.
    return okHttpClientBuilder
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()
}

/**
 * Gson used by every Gson converter in this module, but not by the websocket message adapter.
 */
fun provideGson(): Gson {
    // Date gets two registrations, from DateDeserializer and DateSerializer; StrDate gets only
    // StrDateDeserializer.
    return GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateDeserializer())
        .registerTypeAdapter(Date::class.java, DateSerializer())
        .registerTypeAdapter(StrDate::class.java, StrDateDeserializer())
        .create()
}

fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)


/**
 * Built from the unqualified Retrofit, so it shares the DEFAULT client and the
 * Rx-then-NetworkResult adapter order.
 */
fun provideBriretecApi(retrofit: Retrofit): BriretecApi = retrofit.create(BriretecApi::class.java)

fun provideHitterApi(retrofit: Retrofit): HitterApi = retrofit.create(HitterApi::class.java)

fun provideTariffApiService(retrofit: Retrofit): TariffApi = retrofit.create(TariffApi::class.java)

fun provideDashboardApiService(retrofit: Retrofit): DashboardApi = retrofit.create(DashboardApi::class.java)

/**
 * API is created from the unqualified Retrofit, giving it both Rx and NetworkResult return types.
 */
fun provideAPIService(retrofit: Retrofit): API = retrofit.create(API::class.java)

/**
 * Bound to LONG_REQUEST_RETROFIT in the module, hence the two-minute timeouts and Rx return types.
 */
fun provideLongTimeRequestAPIService(retrofit: Retrofit): LongTimeRequestAPI = retrofit.create(LongTimeRequestAPI::class.java)

/**
 * Bound to COROUTINES_RETROFIT, whose BASE client adds no auth header in this module.
 */
fun provideCoroutinesAPIService(retrofit: Retrofit): CoroutinesAPI = retrofit.create(CoroutinesAPI::class.java)

fun provideSettingsAPIService(retrofit: Retrofit): SettingsApi = retrofit.create(SettingsApi::class.java)

fun provideApiPush(retrofit: Retrofit): PushApi = retrofit.create(PushApi::class.java)

/**
 * The shared logging interceptor starts at Level.NONE, so it logs nothing until its level is
 * raised.
 */
fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
    val logging = HttpLoggingInterceptor()
    logging.level = HttpLoggingInterceptor.Level.NONE
    return logging
}

/**
 * create() yields synchronous Rx calls: the request runs on whichever scheduler the subscriber
 * subscribes on.
 */
fun provideRxJava2CallAdapterFactory(): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

/**
 * Receives SIMPLY_REQUEST_RETROFIT, so SimplyApi calls go out with SimplyAuthTokenInterceptor and
 * are adapted by SimplyResultCallAdapter.
 */
fun provideBalanceApi(retrofit: Retrofit): SimplyApi = retrofit.create(SimplyApi::class.java)

fun provideGamesAPI(retrofit: Retrofit): GamesAPI = retrofit.create(GamesAPI::class.java)

fun provideStoriesApi(retrofit: Retrofit): StoriesApi = retrofit.create(StoriesApi::class.java)

fun provideExchangeApi(retrofit: Retrofit): ExchangeAPI = retrofit.create(ExchangeAPI::class.java)

fun provideSebApi(retrofit: Retrofit): SebOrdersApi = retrofit.create(SebOrdersApi::class.java)

fun provideLanviRenApi(retrofit: Retrofit): LanviRenAPI = retrofit.create(LanviRenAPI::class.java)
