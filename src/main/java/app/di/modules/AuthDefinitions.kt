/*
 * Groups dependency definitions behind one function object: the kind given at construction chooses
 * which branch runs whenever it is called with two untyped arguments. Kind 0 reads an item type
 * from an ItemSource at a position. Every other branch casts the first argument to a Koin Scope,
 * resolves collaborators from it (some by qualifier name) and constructs an API proxy, DAO,
 * interceptor, repository or helper, ignoring the second argument. Casts are unchecked, so
 * argument types must match the chosen kind.
 */
package app.di.modules

import android.content.Context
import app.di.definitions.BuyNumberTokenInterceptor
import app.device.HitterAuthMode
import app.domain.settings.NotificationChannels
import app.domain.settings.NotificationConfig
import app.network.api.ApiService
import com.zalderio.flynetwork.AuthApi
import app.network.mapper.TrackLoader
import app.selfservice.flow.VerificationDependencies
import app.services.ChatTokenFetcher
import app.ui.list.ItemSource
import com.google.gson.Gson
import weldetec.api.ResetPasswordInfoApi
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.ChatTokenHolder
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.feature.mobileid.api.MobileIdApi
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.network.LongTimeRequestAPI
import my.beeline.hub.network.NonAuthApi
import my.beeline.hub.network.NonAuthApiRx
import app.network4.TelcoApiService
import my.beeline.hub.network.chat.ChatRestAPI
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.repository.verification.VerificationRepository
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import selfservice.welrenor.AuthInterceptor
import selfservice.welrenor.RefreshTokenApi

// Each value of kind selects one definition.
class AuthDefinitions(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Results are Any?, so the caller casts them to what the selected branch builds.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {
    0 -> {
        (first as ItemSource).typeAt(second as Int)
    }
    1 -> {
        val scope = first as Scope
        // The Retrofit qualifier comes from HitterAuthMode.HitterAuth.retrofitKey rather than a
        // literal, so this definition follows whatever key that value carries.
        val api = scope.get<Retrofit>(named(HitterAuthMode.HitterAuth.retrofitKey))
            .create(ApiService::class.java)
        TrackLoader(api)
    }
    2 -> {
        val scope = first as Scope
        // Both collaborators are looked up by qualifier, so registrations under exactly these
        // names must exist or Koin throws when this is resolved.
        val refreshApi = scope.get<RefreshTokenApi>(named("startSelfServiceRefreshApi"))
        val authDao = scope.get<AuthDao>(named("selfServiceAuthDaoV2"))
        AuthInterceptor(refreshApi, authDao)
    }
    3 -> {
        val scope = first as Scope
        val holder = scope.get<ChatTokenHolder>()
        val preferences = scope.get<Preferences>()
        val api = scope.get<ChatRestAPI>()
        // Holder, preferences and chat REST API are passed in that order.
        ChatTokenFetcher(holder, preferences, api)
    }
    4 -> {
        val scope = first as Scope
        // AuthApi is generated from the Retrofit registered as retrofit_with_api_result.
        scope.get<Retrofit>(named("retrofit_with_api_result"))
            .create(AuthApi::class.java)
    }
    5 -> {
        val scope = first as Scope
        val remoteDataSource = scope.get<NonAuthApiRx>()
        val localDataSource = scope.get<TelcoApiService>()
        val apiDataSource = scope.get<CoroutinesAPI>()
        val sessionStore = scope.get<LongTimeRequestAPI>()
        val preferences = scope.get<Preferences>()
        val gson = scope.get<Gson>()
        val eventTracker = scope.get<NonAuthApi>()
        val service = scope.get<NotificationSystemService>()
        val mobileIdApi = scope.get<MobileIdApi>()
        val sessionManager = scope.get<AnalyticsReporter>()
        // Ten collaborators are passed by position in the order resolved above, so the type in
        // each get, not the local name, decides what lands in each parameter.
        AuthRepositoryImpl(
            remoteDataSource, localDataSource, apiDataSource, sessionStore, preferences,
            gson, eventTracker, service, mobileIdApi, sessionManager
        )
    }
    6 -> {
        val scope = first as Scope
        // ResetPasswordInfoApi uses the Retrofit registered as non_auth_no_interceptor_retrofit.
        scope.get<Retrofit>(named("non_auth_no_interceptor_retrofit"))
            .create(ResetPasswordInfoApi::class.java)
    }
    7 -> {
        val scope = first as Scope
        // The DAO comes from the same selfServiceDB database that AppDefinitions kind 3 uses for
        // numberDao.
        scope.get<DataBase>(named("selfServiceDB")).authDao()
    }
    8 -> {
        val scope = first as Scope
        val repository = scope.get<VerificationRepository>()
        val preferences = scope.get<Preferences>()
        // Verification repository and preferences are both resolved unqualified.
        VerificationDependencies(repository, preferences)
    }
    9 -> {
        val scope = first as Scope
        val context = scope.get<Context>()
        val config = scope.get<NotificationConfig>()
        // Context and notification config are resolved from the scope and passed in that order.
        NotificationChannels(context, config)
    }
    else -> {
        // Any kind above 9 builds the buy-number token interceptor from the unqualified AuthDao.
        val scope = first as Scope
        BuyNumberTokenInterceptor(scope.get<AuthDao>())
    }
}
}
