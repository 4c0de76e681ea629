/*
 * Koin factory that turns an integer index into one dependency: each index maps to a single branch
 * that pulls what it needs from the Koin scope and returns a new object. Two branches use
 * qualifiers to pick a particular binding, and one reads a Bundle from the caller's parameters.
 */
package app.di13

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.domain.settings.PlayerUtils
import app.endpoint.Environment2
import app.environment.Storage
import app.esim.portation.MnpApi
import app.game.play.FreeGameAnalytics
import app.identification.IdentificationApi
import app.network4.FttbDiagnosticService
import my.beeline.hub.network.NonAuthApi
import app.resolve.LazyValueHolderImpl
import app.screens3.ScreenNavigator
import app.analytics3.AnalyticsTracker
import app.selfservice.flow.NumberPurchaseUseCase
import my.beeline.hub.feature.header.data.BonusApi
import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import identification.IdentificationRepoImpl
import kotlinx.coroutines.Dispatchers
import my.beeline.hub.features.ls_router.data.ObteTecApiService
import my.beeline.hub.features.ls_router.data.ObteTecRepositoryImpl
import mnp.identification.MnpStartUseCase
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.MainAuthPreferencesImpl
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepositoryImpl
import my.beeline.hub.data.repository.core.weldetec.status.FmcStatusRepositoryImpl
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import screens.ScreenDefinitionC
import screens.ScreenDefinitionB
import screens.ScreenDefinitionD
import retrofit2.Retrofit

/**
 * The index is fixed at construction, so each instance always builds the same kind of object on
 * every call.
 */
class ModuleDefinition(private val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The return type is Any, so callers must cast. Any index outside 0 to 11, negatives included,
     * falls to the else branch and yields an IdentificationRepoImpl.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): Any = when (index) {
        // Uses the Retrofit bound under the "coroutines" qualifier, not the one built in branch 6,
        // to create the BonusApi proxy.
        0 -> scope.get<Retrofit>(named("coroutines")).create(BonusApi::class.java)

        1 -> MnpStartUseCase(scope.get<MnpApi>())

        // Repository work is handed Dispatchers.IO explicitly rather than taking a dispatcher from
        // the scope.
        2 -> ObteTecRepositoryImpl(
            scope.get<ObteTecApiService>(),
            Dispatchers.IO
        )

        3 -> LazyValueHolderImpl(
            scope.get<ScreenDefinitionD>(),
            scope.get<ScreenDefinitionC>(),
            scope.get<PlayerUtils>(),
            scope.get<ScreenDefinitionB>(),
        )

        4 -> FreeGameAnalytics(
            scope.get<ScreenNavigator>(),
        )

        5 -> NotificationSystemService(
            scope.get<Application>()
        )

        // Builds a fresh Retrofit on each call, so any caching of the instance depends on how this
        // factory is registered.
        6 -> {
            val okHttpClient = scope.get<OkHttpClient>(named("okhttp_default"))
            val converterFactory = scope.get<GsonConverterFactory>()
            val storage = scope.get<Storage>()
            // The base URL is loaded from Storage for the telco environment each time, so a
            // changed stored value affects only instances built afterwards.
            Retrofit.Builder()
                .baseUrl(
                    storage.load(
                        Environment2.TelcoEnvironment.instance
                    )
                )
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .build()
        }

        7 -> MainAuthPreferencesImpl(
            scope.get<Context>()
        )

        8 -> RestorePasswordRepositoryImpl(
            scope.get<Gson>(),
            scope.get<NonAuthApi>()
        )

        9 -> FmcStatusRepositoryImpl(scope.get<FttbDiagnosticService>())

        10 -> {
            // Destructuring takes the first injected parameter as a Bundle, so callers must pass
            // one when resolving this view model.
            val (bundle: Bundle) = params
            NumberPurchaseOrderInfoViewModel(
                bundle,
                scope.get<AnalyticsTracker>(),
                scope.get<SelfServicePreferences>(),
                scope.get<NumberPurchaseUseCase>()
            )
        }

        // Shares the same NumberPurchaseUseCase and AnalyticsTracker types as branch 10, but takes
        // no Bundle.
        11 -> UserDataBuyNumberViewModel(
            scope.get<NumberPurchaseUseCase>(),
            scope.get<AnalyticsTracker>()
        )

        else -> IdentificationRepoImpl(
            scope.get<IdentificationApi>(named("identification_api_service")),
            Dispatchers.IO
        )
    }
}
