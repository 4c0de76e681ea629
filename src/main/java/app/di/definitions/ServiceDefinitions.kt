/*
 * Builds one of thirteen Koin-managed objects per call, picked by the index fixed at construction.
 * The objects are repositories, view models, a timer, a component factory, Retrofit service
 * proxies and two Retrofit instances. Each branch resolves its inputs from the Scope, several
 * under named qualifiers that must match registrations made elsewhere. The parametersHolder
 * argument is never read. Both Retrofit instances built here take their base URL from Storage for
 * a given environment and use the shared GsonConverterFactory.
 */
package app.di.definitions

import my.beeline.selfservice.analytics.IdentificationAnalytics
import app.velvivia.api.VelviViaApi
import app.chat2.ChatDao
import app.data.ids.VerificationApi
import app.datasource.ShowcaseApi
import app.device.HitterAuthMode
import app.device.HitterSession
import my.beeline.hub.core_identification.valvono.ValvoNoViewModel
import app.endpoint.Environment2
import app.environment.Storage
import app.fixedorder.details.FixedOrderDetails
import app.torralin.di.WeldeTecOrderDetailsComponentFactory
import app.torralin.ui.WeldeTecOrderDetailsViewModel
import app.network.mapper.RadioRepository
import app.numbers.data.NumberPurchaseRepository
import app.numbers.repository.NumberPurchaseApi
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.selfservice.domain.IdentificationInteractor
import weldetec.api.FmcConstructorApi
import my.beeline.hub.core_identification.SendValvoNoUseCase
import my.beeline.hub.core_identification.SendFaceUseCase
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.core_identification.usecase.GetUserVerificationUseCase
import network3.MyBeelineNumberApi
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.models.custom.simply.SimplyResultCallAdapter
import my.beeline.hub.data.preferences.ChatPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.chat.ChatRepositoryImpl
import my.beeline.hub.network.chat.ChatAPI
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.NumberDao
import my.beeline.selfservice.ui.changesim.old.otp.OTPTimer
import my.beeline.selfservice.ui.face.SelfServiceIdentificationBiometryViewModel
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

/**
 * Koin definitions, the one to build is selected by [index].
 */
internal class ServiceDefinitions(
    private val index: Int
) : (Scope, ParametersHolder) -> Any {

    /**
     * The index picks one definition per call, and every call builds a new object. Any index above
     * 11, or below 0, falls through to the ValvoNoViewModel branch.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (index) {
            0 -> {
                val purchaseApi = scope.get<NumberPurchaseApi>()
                val numberDao = scope.get<NumberDao>()
                val idDataDao = scope.get<IdDataDao>()
                // The constructor takes idDataDao before numberDao, the reverse of the order in
                // which they are resolved above.
                NumberPurchaseRepository(purchaseApi, idDataDao, numberDao)
            }
            // run makes the freshly created VerificationApi proxy the receiver, so that proxy is
            // what RadioRepository gets along with the HitterSession.
            1 -> scope.get<Retrofit>(named(HitterAuthMode.HitterAuth.retrofitKey))
                .create(VerificationApi::class.java)
                .run { RadioRepository(this, scope.get<HitterSession>()) }
            2 -> {
                val viewModelFactory = scope.get<WeldeTecOrderDetailsViewModel.Factory>()
                val locale = scope.get<Locale>()
                val detailsFactory = scope.get<FixedOrderDetails.Factory>()
                WeldeTecOrderDetailsComponentFactory(viewModelFactory, detailsFactory, locale)
            }
            // Indices 3 and 4 use the same Retrofit named retrofit_with_api_result, so VelviViaApi
            // and ShowcaseApi share its base URL, client and adapters.
            3 -> scope.get<Retrofit>(named("retrofit_with_api_result")).create(VelviViaApi::class.java)
            4 -> scope.get<Retrofit>(named("retrofit_with_api_result")).create(ShowcaseApi::class.java)
            5 -> {
                // This Retrofit uses the non_auth_client and registers no call adapter, so
                // services created from it are limited to the return types Retrofit supports by
                // default, such as Call.
                val client = scope.get<OkHttpClient>(named("non_auth_client"))
                val converterFactory = scope.get<GsonConverterFactory>()
                val storage = scope.get<Storage>()
                Retrofit.Builder()
                    .baseUrl(storage.load(Environment2.TelcoEnvironment.instance))
                    .client(client)
                    .addConverterFactory(converterFactory)
                    .build()
            }
            6 -> {
                // Points at the stored Simply environment URL and adds SimplyResultCallAdapter, so
                // service methods can use the return types that adapter handles.
                val client = scope.get<OkHttpClient>(named("simply_okhttp_base"))
                val converterFactory = scope.get<GsonConverterFactory>()
                val storage = scope.get<Storage>()
                Retrofit.Builder()
                    .baseUrl(storage.load(Environment2.SimplyEnvironment.instance))
                    .client(client)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(SimplyResultCallAdapter.Factory.create())
                    .build()
            }
            7 -> ChatRepositoryImpl(
                scope.get<ChatDao>(),
                scope.get<ChatAPI>(),
                scope.get<ChatPreferences>(),
                scope.get<Preferences>()
            )
            8 -> scope.get<Retrofit>(named("retrofit_with_kotlinx_serialization_and_api_result"))
                .create(FmcConstructorApi::class.java)
            9 -> {
                // ApiDependencies supplies both the OkHttp client and the Gson instance, so this
                // Retrofit gets its own Gson converter instead of the shared factory. The fixed
                // base URL ends in a slash, as Retrofit requires.
                val element = scope.get<MyBeelineNumberApi.ApiDependencies>()

                val retrofit = Retrofit.Builder()
                    .baseUrl("http://numbers.example/")
                    .client(element.client)
                    .addConverterFactory(GsonConverterFactory.create(element.gson))
                    .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
                retrofit.build().create(MyBeelineNumberApi::class.java)
            }
            10 -> SelfServiceIdentificationBiometryViewModel(
                scope.get<IdentificationInteractor>(),
                scope.get<IdentificationAnalytics>()
            )
            // OTPTimer takes no dependencies, and each call constructs a new one.
            11 -> OTPTimer()
            else -> ValvoNoViewModel(
                scope.get<SendValvoNoUseCase>(named("doc_scan_use_case")),
                scope.get<SendFaceUseCase>(),
                scope.get<GetUserVerificationUseCase>(),
                scope.get<Preferences>(),
                scope.get<AnalyticsReporter>(),
                scope.get<LocalizationManager>()
            )
        }
    }

}
