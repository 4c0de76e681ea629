package my.beeline.selfservice.di

import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import my.beeline.selfservice.data.API
import my.beeline.selfservice.network.RefreshAPI
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// The seven Koin definitions SelfServiceNetworkBeans registers, one per qualifier, in the order of
// its chain: api, refresh api, refresh-token interceptor, client, refresh client, retrofit, refresh
// retrofit. Each builds its object with the matching provide… function of SelfServiceNetworkModuleKt.

/** "selfServiceApi": the API on the "selfServiceRetrofit" Retrofit. */
object ChatRetrofitDefinition : (Scope, ParametersHolder) -> API {
    override fun invoke(scope: Scope, params: ParametersHolder): API =
        provideSelfServiceApi(scope.get(named("selfServiceRetrofit")))
}

/** "selfServiceRefreshApi": the refresh API on the "selfServiceRefreshRetrofit" Retrofit. */
object LongTimeRetrofitDefinition : (Scope, ParametersHolder) -> RefreshAPI {
    override fun invoke(scope: Scope, params: ParametersHolder): RefreshAPI =
        provideSelfServiceRefreshApi(scope.get(named("selfServiceRefreshRetrofit")))
}

/** "selfServiceRefreshTokenAuthenticationInterceptor": refreshes through "selfServiceRefreshApi". */
object ApiDefinition : (Scope, ParametersHolder) -> RefreshTokenAuthenticationInterceptor {
    override fun invoke(scope: Scope, params: ParametersHolder): RefreshTokenAuthenticationInterceptor =
        provideRefreshTokenAuthenticationInterceptor(
            scope.get<RefreshAPI>(named("selfServiceRefreshApi")),
            scope.get<SelfServicePreferences>(),
        )
}

/** "selfServiceHTTPClient": the base client with the auth, refresh and authenticator added. */
object DashboardApiDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, params: ParametersHolder): OkHttpClient =
        provideSelfServiceOkHttpClient(
            scope.get<OkHttpClient>(),
            scope.get<RefreshTokenAuthenticationInterceptor>(named("selfServiceRefreshTokenAuthenticationInterceptor")),
            scope.get<AuthTokenInterceptor>(),
            scope.get<TokenAuthenticator>(),
        )
}

/** "selfServiceRefreshHTTPClient": the base client with no auth. */
object TariffApiDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, params: ParametersHolder): OkHttpClient =
        provideSelfServiceRefreshOkHttpClient(scope.get<OkHttpClient>())
}

/** "selfServiceRetrofit": Retrofit on "selfServiceHTTPClient". */
object CoroutinesApiDefinition : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, params: ParametersHolder): Retrofit =
        provideRetrofit(
            scope.get<OkHttpClient>(named("selfServiceHTTPClient")),
            scope.get<GsonConverterFactory>(),
            scope.get<RxJava2CallAdapterFactory>(),
            scope.get<EnvironmentPreferences>(),
        )
}

/** "selfServiceRefreshRetrofit": Retrofit on "selfServiceRefreshHTTPClient". */
object ChatRestApiDefinition : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, params: ParametersHolder): Retrofit =
        provideRetrofit(
            scope.get<OkHttpClient>(named("selfServiceRefreshHTTPClient")),
            scope.get<GsonConverterFactory>(),
            scope.get<RxJava2CallAdapterFactory>(),
            scope.get<EnvironmentPreferences>(),
        )
}
