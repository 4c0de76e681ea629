/*
 * Registers a Koin module that turns named Retrofit instances into API interfaces and wires DAOs,
 * services, interactors, a view model and a face-verification helper, plus a scope extension for
 * the chart mapper. Some bindings look up definitions from the data module, such as the
 * selfServiceDB database, so both modules must be loaded into the same Koin application.
 */
package app.di.definitions

import address.AddressModel
import android.os.Bundle
import api.ChartsApi
import app.endpoint.Environment2
import app.environment.Storage
import app.network.mapper.ChartMapper
import app.selfservice.flow.IdentificationDependencies
import app.settings.SettingsStore
import app.device.HitterAuthMode
import common.CommonApi
import retrofit2.converter.gson.GsonConverterFactory as ResponseInterceptor
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.network.chat.ChatRestAPI
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.repository.identification.IdentificationRepository
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.module
import selfservice.welrenor.ProcessStatusApi
import retrofit2.Retrofit
import service.ChartsService
import startselfservice.StartSelfServiceApi
import weldetec.api.TariffPlanApi
import user.UserInteractor
import facecheck.FaceVerifier

// Key selector for address list items.
internal val addressItemKey: (Int, AddressModel) -> Any = { _, item -> item.id }

val services = module {
    // Named so FaceVerifier below can request exactly this DAO by the same qualifier.
    single<IdDataDao>(named("selfServiceIdDataDao")) {
        get<DataBase>(named("selfServiceDB")).idDataDao()
    }
    single<ChartsService> {
        // The Retrofit is picked by the key HitterAuthMode.HitterAuth carries, the same key the
        // data module uses for NoInterceptorHitterService.
        val chartsApi = get<Retrofit>(named(HitterAuthMode.HitterAuth.retrofitKey)).create(ChartsApi::class.java)
        ChartsService(chartsApi, get())
    }
    single<StartSelfServiceApi> {
        get<Retrofit>(named("startSelfServiceRetrofit")).create(StartSelfServiceApi::class.java)
    }
    single<CommonApi> {
        get<Retrofit>(named("retrofit_with_api_result")).create(CommonApi::class.java)
    }
    single<ChatRestAPI> {
        get<Retrofit>(named("retrofit_chat")).create(ChatRestAPI::class.java)
    }
    // Same shape as the unqualified Retrofit factory in the data module, but built on the
    // okhttp_default client with NetworkResultCallAdapterFactory as call adapter.
    factory<Retrofit> {
        val client = get<OkHttpClient>(named("okhttp_default"))
        val converter = get<ResponseInterceptor>()
        val storage = get<Storage>()
        Retrofit.Builder()
            .baseUrl(storage.load(Environment2.TelcoEnvironment.instance))
            .client(client)
            .addConverterFactory(converter)
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .build()
    }
    single<TariffPlanApi> {
        get<Retrofit>(named("retrofit_with_kotlinx_serialization_and_api_result")).create(TariffPlanApi::class.java)
    }
    // The Bundle comes from the caller's parameters; the other two arguments are resolved by type.
    viewModel<MNPEsimViewModel> { (bundle: Bundle) ->
        MNPEsimViewModel(bundle, get(), get())
    }
    // A factory, so each request wraps the current repository and preferences in a new holder.
    factory<IdentificationDependencies> {
        IdentificationDependencies(get<IdentificationRepository>(), get<Preferences>())
    }
    single<UserInteractor> {
        UserInteractor(get(), get())
    }
    // Uses the named IdDataDao above; ProcessStatusApi is resolved unqualified by type.
    single<FaceVerifier> {
        FaceVerifier(
            get<ProcessStatusApi>(),
            get<IdDataDao>(named("selfServiceIdDataDao"))
        )
    }
}

/**
 * Scoped, so each scope that calls this gets one ChartMapper, released with that scope.
 */
internal fun ScopeDSL.chartMapperDefinitions() {
    scoped<ChartMapper> {
        ChartMapper(settingsStore = get<SettingsStore>())
    }
}
