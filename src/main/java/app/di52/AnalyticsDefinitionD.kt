/*
 * Builds Koin dependencies and one Compose screen from a single `Function2` class, with `kind`
 * choosing the branch. Most branches treat `p1` as a Koin `Scope` and `p2` as a
 * `ParametersHolder`. Kind 3 instead treats them as a `Composer` and an `Int` and draws
 * `SyriTroLoadingScreen`, so an instance must only be called in the setting its kind expects. The
 * one-`Int` constructor always produces that Compose content, while the `Byte`-and-`Int`
 * constructor stores any kind given to it. The file-level suppression allows the internal Compose
 * call `updateChangedFlags` and the unchecked function-type cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.di52

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import androidx.compose.runtime.updateChangedFlags
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import android.os.Bundle
import androidx.compose.runtime.Composer
import app.analytics7.DownloadEvents
import app.registry.DeepLinkChecker
import app.di35.MnpAuthInterceptor
import app.endpoint.Environment2
import app.environment.Storage
import app.esim.portation.AuthApi
import app.feature.otp.MnpStepRepository
import kotlinx.coroutines.flow.MutableStateFlow
import app.network.interceptors.HeadersInterceptor
import app.network4.TelcoApiService
import app.payment2.PaymentApi
import app.seb.SebOrdersApi
import app.selfservice.flow.ChangeSimDependencies
import my.beeline.android.syritro.features.diagnostic.data.SyriTroProcessRepositoryImpl
import com.google.gson.Gson
import androidx.compose.runtime.Composable
import syritro.ui.components.SyriTroLoadingScreen
import my.beeline.android.syritro.api.SyriTroApi
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.PortationDao
import my.beeline.selfservice.ui.changesim.authorized.usercontact.CSAuserContactViewModel
import addressselection.AddressSelectionViewModel
import my.beeline.android.syritro.data.SyriTroState

/**
 * Values 0 to 10 each have their own branch; any other value builds a SyriTroProcessRepositoryImpl.
 */
class AnalyticsDefinitionD : Function2<Any?, Any?, Any?> {

    /**
     * Set once by one of the two constructors and never changed, so every call of an instance
     * takes the same branch.
     */
    @JvmField
    val kind: Int

    /**
     * Each branch does its own argument casts, so a mismatch between `kind` and the argument types
     * shows up as a `ClassCastException` inside that branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as Scope
                p2 as ParametersHolder
                val deepLinkChecker = DeepLinkChecker()
                MutableStateFlow(null)
                deepLinkChecker
            }
            1 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // All three dependencies are unqualified, and `MnpStepRepository` takes them in
                // the order API, portation DAO, auth DAO.
                val authApi = scope.get<AuthApi>(AuthApi::class, null, null) as AuthApi
                val portationDao = scope.get<PortationDao>(PortationDao::class, null, null) as PortationDao
                val authDao = scope.get<AuthDao>(AuthDao::class, null, null) as AuthDao
                MnpStepRepository(authApi, portationDao, authDao)
            }
            2 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Returns the shared `DownloadEvents` object rather than a new instance.
                DownloadEvents.INSTANCE
            }
            3 -> {
                val composer = p1 as Composer
                p2 as Int
                // p2 is cast but unused; the changed flags always come from updateChangedFlags(1).
                (@Composable { SyriTroLoadingScreen() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                // Returns `Unit` because this branch only emits composable content and produces no
                // dependency.
                Unit
            }
            4 -> {
                val scope = p1 as Scope
                val qualifier = named("simply_okhttp")
                // This branch uses the "simply_okhttp" client and the telco environment's stored
                // base URL, where `AnalyticsDefinitionC` kind 8 uses "okhttp_default" and the
                // partners URL.
                val httpClient = scope.get<OkHttpClient>(OkHttpClient::class, qualifier, null) as OkHttpClient
                val converterFactory = scope.get<GsonConverterFactory>(GsonConverterFactory::class, null, null) as GsonConverterFactory
                val storage = scope.get<Storage>(Storage::class, null, null) as Storage
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(storage.load(Environment2.TelcoEnvironment.instance))
                retrofitBuilder.callFactory(httpClient)
                retrofitBuilder.addConverterFactory(converterFactory)
                retrofitBuilder.addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
                retrofitBuilder.build()
            }
            5 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val addressSelectionViewModel = scope.get<AddressSelectionViewModel>(AddressSelectionViewModel::class, null, null) as AddressSelectionViewModel
                // Returns only the `selection` property of the resolved view model, not the view
                // model itself.
                addressSelectionViewModel.selection
            }
            6 -> {
                val scope = p1 as Scope
                val qualifier = named("coroutines")
                // `SebOrdersApi` is created from the Retrofit registered under "coroutines".
                val sebOrdersApi: SebOrdersApi = (scope.get<Retrofit>(Retrofit::class, qualifier, null) as Retrofit).create(SebOrdersApi::class.java)
                sebOrdersApi
            }
            7 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val telcoApiService = scope.get<TelcoApiService>(TelcoApiService::class, null, null) as TelcoApiService
                val preferences = scope.get<Preferences>(Preferences::class, null, null) as Preferences
                val gson = scope.get<Gson>(Gson::class, null, null) as Gson
                // Builds the repository from the same three unqualified dependencies that
                // `SettingsRepositoryImpl` uses, without the notification service.
                SubscriptionsRepositoryImpl(telcoApiService, preferences, gson)
            }
            8 -> {
                val scope = p1 as Scope
                val qualifier = named("okhttp_base")
                val httpClient = scope.get<OkHttpClient>(OkHttpClient::class, qualifier, null) as OkHttpClient
                val mnpQualifier = named("mnpRefreshTokenInterceptor")
                // The interceptor is looked up under the "mnpRefreshTokenInterceptor" qualifier,
                // so an unqualified `MnpAuthInterceptor` definition is not used here.
                val mnpInterceptor = scope.get<MnpAuthInterceptor>(MnpAuthInterceptor::class, mnpQualifier, null) as MnpAuthInterceptor
                val headersInterceptor = scope.get<HeadersInterceptor>(HeadersInterceptor::class, null, null) as HeadersInterceptor
                val builder = httpClient.newBuilder()
                // OkHttp runs application interceptors in the order they are added, so the headers
                // interceptor runs before the MNP interceptor sees the request.
                builder.addInterceptor(headersInterceptor)
                builder.addInterceptor(mnpInterceptor)
                // Failed connections are retried by OkHttp on top of whatever the two interceptors
                // do.
                builder.retryOnConnectionFailure(true)
                // Returns a new OkHttpClient built from the modified builder rather than the resolved
                // httpClient.
                builder.build()
            }
            9 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The Bundle must be supplied in the definition parameters, because `getOrNull`
                // yields null when it is missing and the non-null cast then fails.
                val bundle = p2.getOrNull<Bundle>(Bundle::class) as Bundle
                CSAuserContactViewModel(bundle, scope.get<ChangeSimDependencies>(ChangeSimDependencies::class, null, null) as ChangeSimDependencies)
            }
            10 -> {
                val scope = p1 as Scope
                // `PaymentApi` is created from the Retrofit registered under "PartnersRetrofit".
                val qualifier = named("PartnersRetrofit")
                (scope.get<Retrofit>(Retrofit::class, qualifier, null) as Retrofit).create(PaymentApi::class.java)
            }
            else -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // This branch handles every `kind` outside 0 to 10, including negative values, and
                // returns a new repository on each call.
                val diagnosticApi = scope.get<SyriTroApi>(SyriTroApi::class, null, null) as SyriTroApi
                val resultState = scope.get<SyriTroState>(SyriTroState::class, null, null) as SyriTroState
                SyriTroProcessRepositoryImpl(diagnosticApi, resultState)
            }
        }
    }

    // The argument is ignored; this constructor always selects the loading-screen content.
    constructor(unused: Int) {
        kind = 3
    }

    /**
     * The `Byte` parameter is never read and only tells this overload apart from the one-`Int`
     * constructor, while `kind` is stored unchecked.
     */
    constructor(unused: Byte, kind: Int) {
        this.kind = kind
    }
}
