/*
 * Serves as one callable whose integer kind picks a behaviour: kind 0 asks an intrinsic source for
 * its maximum intrinsic size, kind 1 renders screen content, and every other kind builds an object
 * from the Koin scope passed as the receiver. Those scope branches look up their dependencies with
 * scope.get, sometimes under a named qualifier that picks one of several registered Retrofit or
 * OkHttp instances. With those dependencies they create a Retrofit service interface, construct a
 * repository, service or state holder, or return HttpClientProvider's result. The second argument
 * is read only by kind 0.
 */
package app.di.modules

import androidx.compose.runtime.Composer
import apiresult.ApiResultService
import app.data.ids.IdDataRepository
import app.device.HitterAuthMode
import app.domain.i.ReferralMapper
import app.domain.repository.DatabaseReader
import app.player.TrackDownloaderStateManager
import com.google.gson.Gson
import core.ChangedFlags
import core.LaunchScope
import datacollection.DataCollectionApi
import environment.EnvironmentConfig
import weldetec.WeldeTecContactService
import org.koin.core.qualifier.named
import hitter.HitterAuthRepository
import hitterapi.HitterAuthApi
import okhttp3.OkHttpClient as HttpClient
import httpsetup.HttpClientProvider
import hub.Hub
import measure.IntrinsicSource
import my.beeline.hub.data.preferences.MainAuthPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.data.repository.core.data.DataCollectionRepositoryImpl
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import my.beeline.selfservice.data.API
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.repository.verification.VerificationRepositoryImpl
import retrofit2.Retrofit
import process.ProcessActionApi
import saver.HubStateHolder
import org.koin.core.scope.Scope
import screen.ScreenContent
import serialization.JsonFormat

class DataCollectionDefinition(marker: Byte, val kind: Int) : (Any?, Any?) -> Any? {

    // This constructor always selects the composable content definition.
    constructor(kind: Int) : this(0, 1)

    /**
     * Every branch casts without checking, so a receiver or argument of the wrong type for the
     * chosen kind fails with ClassCastException instead of being skipped.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any? = when (kind) {
        0 -> (receiver as IntrinsicSource).maxIntrinsicSize(argument as Int)
        1 -> {
            // The flags come from ChangedFlags.update(1) rather than from the caller, so every
            // invocation passes the same value; Unit is returned explicitly because the function
            // type needs a result.
            ScreenContent.render(receiver as Composer, ChangedFlags.update(1))
            Unit
        }
        2 -> {
            val scope = receiver as Scope
            // The qualifier name comes from the HitterAuth mode's retrofitKey, so the Retrofit
            // instance must be registered under exactly that key.
            val qualifier = named(HitterAuthMode.HitterAuth.retrofitKey)
            val api = (scope.get(Retrofit::class, qualifier, null) as Retrofit).create(HitterAuthApi::class.java)
            HitterAuthRepository(api)
        }
        3 -> {
            val scope = receiver as Scope
            val qualifier = named("retrofit_with_api_result")
            (scope.get(Retrofit::class, qualifier, null) as Retrofit).create(ApiResultService::class.java)
        }
        4 -> {
            val scope = receiver as Scope
            HubStateHolder(scope.get(Hub::class, null, null) as Hub)
        }
        5 -> {
            val scope = receiver as Scope
            val qualifier = named("non_auth_retrofit_rx")
            (scope.get(Retrofit::class, qualifier, null) as Retrofit).create(ProcessActionApi::class.java)
        }
        6 -> {
            val scope = receiver as Scope
            val preferences = scope.get(MainAuthPreferences::class, null, null) as MainAuthPreferences
            val authRepository = scope.get(AuthRepository::class, null, null) as AuthRepository
            val changeContactRepository =
                scope.get(ChangeContactRepository::class, null, null) as ChangeContactRepository
            WeldeTecContactService(preferences, authRepository, changeContactRepository)
        }
        7 -> {
            val scope = receiver as Scope
            val qualifier = named("coroutines")
            (scope.get(Retrofit::class, qualifier, null) as Retrofit).create(DataCollectionApi::class.java)
        }
        8 -> {
            val scope = receiver as Scope
            // The default OkHttp client, the JSON format and the environment config are passed to
            // HttpClientProvider.provide, and its return value becomes this definition's result.
            val qualifier = named("okhttp_default")
            HttpClientProvider.provide(
                scope.get(HttpClient::class, qualifier, null) as HttpClient,
                scope.get(JsonFormat::class, null, null) as JsonFormat,
                scope.get(EnvironmentConfig::class, null, null) as EnvironmentConfig,
            )
        }
        9 -> {
            val scope = receiver as Scope
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            // DataCollectionApi is looked up without a qualifier, unlike the Retrofit lookups, so
            // an unqualified DataCollectionApi definition must exist in the graph.
            val dataCollectionApi = scope.get(DataCollectionApi::class, null, null) as DataCollectionApi
            val gson = scope.get(Gson::class, null, null) as Gson
            DataCollectionRepositoryImpl(preferences, dataCollectionApi, gson)
        }
        10 -> {
            val scope = receiver as Scope
            val qualifier = named("okhttp_base")
            // newBuilder copies the base client's settings, and build returns a separate client
            // that shares its connection pool and dispatcher; nothing is changed in between, so it
            // behaves like the base client.
            val builder = (scope.get(HttpClient::class, qualifier, null) as HttpClient).newBuilder()
            builder.build()
        }
        11 -> {
            val scope = receiver as Scope
            val qualifier = named("selfServiceApi")
            val api = scope.get(API::class, qualifier, null) as API
            val preferences = scope.get(SelfServicePreferences::class, null, null) as SelfServicePreferences
            VerificationRepositoryImpl(api, preferences)
        }
        12 -> {
            val scope = receiver as Scope
            val qualifier = named("APPLICATION_SCOPE")
            val launchScope = scope.get(LaunchScope::class, qualifier, null) as LaunchScope
            val databaseReader = scope.get(DatabaseReader::class, null, null) as DatabaseReader
            val referralMapper = scope.get(ReferralMapper::class, null, null) as ReferralMapper
            TrackDownloaderStateManager(launchScope, databaseReader, referralMapper)
        }
        else -> {
            // Every kind not matched above, including negative values and anything above 12, lands
            // here and builds an IdDataRepository.
            val scope = receiver as Scope
            val qualifier = named("selfServiceIdDataDao")
            val dao = scope.get(IdDataDao::class, qualifier, null) as IdDataDao
            IdDataRepository(dao)
        }
    }
}
