/*
 * Builds Koin dependencies, with the `kind` field choosing which one `invoke` produces. Every
 * branch first casts `p1` to `Scope` and `p2` to `ParametersHolder`, then resolves what it needs
 * from that scope and returns either a shared object, a Retrofit service, a newly built Retrofit
 * or a new repository, view model or router. Kinds 0 to 9 each have their own branch, and any
 * other value falls through to the `FeatureRouter` branch. The caller must pass a real `Scope` and
 * `ParametersHolder`, or the casts throw `ClassCastException` before any branch runs.
 */
package app.di52

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import android.content.Context
import app.access.AccessRestrictionChecker
import app.analytics7.LikeEvents
import app.velvivia.api.SimplyApi
import app.endpoint.Environment2
import app.environment.Storage
import app.feature.FeatureRouter
import app.featureflags.FeatureFlagProvider
import app.hitter.ui.HitterAudioPlayerImpl
import app.lifecycle4.ActivityLifecycleObserver
import app.network4.TelcoApiService
import my.beeline.selfservice.domain.ASimManagerInteractor
import app.selfservice.flow.ChangeSimDependencies
import com.google.gson.Gson
import my.beeline.android.syritro.api.SyriTroApi
import my.beeline.hub.data.briretec.BriretecApi
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.settings.SettingsRepositoryImpl
import my.beeline.selfservice.data.DataBase
import localization.Translator
import my.beeline.selfservice.ui.changesim.authorized.paymentwebpage.CSAPaymentViewModel
import status2.ResultState

/**
 * `kind` is fixed when the object is built, so one instance always produces the same kind of
 * dependency each time Koin calls it.
 */
class AnalyticsDefinitionC(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        // The `ParametersHolder` cast only checks the argument's type, and no branch here reads
        // any parameters from it.
        p2 as ParametersHolder
        return when (kind) {
            // Returns the `ActivityLifecycleObserver` object itself rather than building a new
            // one.
            0 -> ActivityLifecycleObserver
            1 -> {
                // The DAO comes from the `DataBase` registered under the "selfServiceDB"
                // qualifier, so an unqualified `DataBase` definition would not be found here.
                val qualifier = named("selfServiceDB")
                (scope.get<DataBase>(DataBase::class, qualifier, null) as my.beeline.selfservice.data.DataBase).portationDao()
            }
            2 -> HitterAudioPlayerImpl()
            3 -> LikeEvents.INSTANCE
            4 -> {
                val qualifier = named("simply_retrofit")
                // Branches 4 and 5 request Retrofit under different qualifiers, so SimplyApi and
                // BriretecApi are created from separately requested instances.
                val simplyApi: SimplyApi = (scope.get<Retrofit>(Retrofit::class, qualifier, null) as Retrofit).create(SimplyApi::class.java)
                simplyApi
            }
            5 -> {
                // This qualifier is different from the "simply_retrofit" one in branch 4, so
                // `BriretecApi` is created from whatever Retrofit is registered under
                // "retrofit_with_api_result".
                val qualifier = named("retrofit_with_api_result")
                val briretecApi: BriretecApi = (scope.get<Retrofit>(Retrofit::class, qualifier, null) as Retrofit).create(BriretecApi::class.java)
                briretecApi
            }
            6 -> {
                // All four dependencies are resolved without a qualifier, so each one comes from
                // the default definition of its type.
                val telcoApiService = scope.get<TelcoApiService>(TelcoApiService::class, null, null) as TelcoApiService
                val preferences = scope.get<Preferences>(Preferences::class, null, null) as Preferences
                val gson = scope.get<Gson>(Gson::class, null, null) as Gson
                val notificationSystemService = scope.get<NotificationSystemService>(NotificationSystemService::class, null, null) as my.beeline.hub.data.notifications.NotificationSystemService
                SettingsRepositoryImpl(telcoApiService, preferences, gson, notificationSystemService)
            }
            7 -> {
                // The view model gets its three dependencies in constructor order: change-SIM
                // dependencies, the SIM manager interactor, then the translator.
                val changeSimDependencies = scope.get<ChangeSimDependencies>(ChangeSimDependencies::class, null, null) as ChangeSimDependencies
                val aSimManagerInteractor = scope.get<ASimManagerInteractor>(ASimManagerInteractor::class, null, null) as ASimManagerInteractor
                val translator = scope.get<Translator>(Translator::class, null, null) as Translator
                CSAPaymentViewModel(changeSimDependencies, aSimManagerInteractor, translator)
            }
            8 -> {
                val qualifier = named("okhttp_default")
                // The "okhttp_default" client becomes the call factory of the Retrofit built
                // below.
                val httpClient = scope.get<OkHttpClient>(OkHttpClient::class, qualifier, null) as OkHttpClient
                val converterFactory = scope.get<GsonConverterFactory>(GsonConverterFactory::class, null, null) as GsonConverterFactory
                val storage = scope.get<Storage>(Storage::class, null, null) as Storage
                val retrofitBuilder = Retrofit.Builder()
                // The base URL is read from `Storage` for the partners environment each time this
                // branch runs, and Retrofit's `baseUrl(String)` throws if the stored value is not
                // a valid HTTP URL.
                retrofitBuilder.baseUrl(storage.load(Environment2.PartnersEnvironment.instance))
                retrofitBuilder.callFactory(httpClient)
                retrofitBuilder.addConverterFactory(converterFactory)
                // Services created from this Retrofit get `NetworkResultCallAdapterFactory`
                // alongside the Gson converter resolved above.
                retrofitBuilder.addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
                // Each call of this branch builds a new Retrofit instance from the current stored
                // base URL.
                retrofitBuilder.build()
            }
            9 -> {
                val resultState = scope.get<ResultState>(ResultState::class, null, null) as ResultState
                val diagnosticApi = scope.get<SyriTroApi>(SyriTroApi::class, null, null) as SyriTroApi
                // `AccessRestrictionChecker` takes the diagnostic API first and the `ResultState`
                // second, which is the reverse of the order they are resolved in.
                AccessRestrictionChecker(diagnosticApi, resultState)
            }
            else -> {
                // This branch handles every `kind` outside 0 to 9, including negative values.
                val context = scope.get<Context>(Context::class, null, null) as Context
                val featureFlagProvider = scope.get<FeatureFlagProvider>(FeatureFlagProvider::class, null, null) as FeatureFlagProvider
                FeatureRouter(context, featureFlagProvider)
            }
        }
    }
}
