/*
 * Supplies a set of Koin definitions chosen by a case index: a Retrofit client, a JSON converter
 * factory, an API proxy, repositories, view models and a DAO. Most cases resolve their inputs from
 * the Scope passed first. Some resolve by qualifier names, which must match the names used when
 * those beans were declared. Cases 2 and 3 need no arguments, and case 6 just pairs a Throwable
 * with a Long. The Retrofit in case 0 needs a Converter.Factory bound in the graph, a type that
 * case 3 returns.
 */
package app.di

import android.os.Bundle
import com.google.gson.Gson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.endpoint.Environment2
import app.environment.Storage
import weldetec.api.ContactNumberApi
import kotlinx.serialization.json.Json
import my.beeline.hub.data.hitter.HitterRepositoryImpl
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.stories.models.UpdateShowcaseStoriesObserver
import my.beeline.selfservice.data.ChangeSimAuthorizedAPI
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit
import my.beeline.hub.feature.buynumber.start.StartViewModel

/**
 * Koin definitions and callbacks, selected by [caseIndex].
 */
class HitterDefinition(@JvmField val caseIndex: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
        0 -> {
            val scope = first as Scope
            val httpClient: OkHttpClient = scope.get(named("buy_number_okhttp_default"))
            val converterFactory: Converter.Factory = scope.get()
            val storage: Storage = scope.get()
            // The base URL is read from storage for the telco environment only when this Retrofit
            // is built, so a later change in storage affects only instances built afterwards.
            // Retrofit rejects a base URL whose path does not end in a slash.
            Retrofit
                .Builder()
                .baseUrl(storage.load(Environment2.TelcoEnvironment.instance))
                .client(httpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
                .build()
        }
        1 -> {
            val scope = first as Scope
            StartViewModel(scope.get(), scope.get())
        }
        2 -> UpdateShowcaseStoriesObserver()
        // Unknown JSON fields are skipped instead of failing decoding, so responses with extra
        // keys still parse.
        3 -> Json { ignoreUnknownKeys = true }
            .asConverterFactory("application/json; charset=UTF8".toMediaType())
        4 -> {
            val scope = first as Scope
            HitterRepositoryImpl(scope.get(), scope.get(), scope.get())
        }
        5 -> {
            val scope = first as Scope
            // The proxy is built from the qualified Retrofit, so it uses that instance's client,
            // converters and base URL.
            scope.get<Retrofit>(named("retrofit_with_kotlinx_serialization_and_api_result"))
                .create(ContactNumberApi::class.java)
        }
        6 -> Pair(first as Throwable, second as Long)
        7 -> {
            val scope = first as Scope
            // The first injection parameter must be a Bundle, or the destructuring cast throws.
            val (bundle: Bundle) = second as ParametersHolder
            MNPLoaderViewModel(bundle, scope.get(), scope.get())
        }
        8 -> {
            val scope = first as Scope
            // Only the API needs a qualifier; preferences and Gson come from the unqualified
            // bindings.
            val api: ChangeSimAuthorizedAPI = scope.get(named("changeSimAuthorizedApi"))
            val preferences: Preferences = scope.get()
            val gson: Gson = scope.get()
            ChangeSimAuthorizedRepositoryImpl(api, preferences, gson)
        }
        else -> {
            val scope = first as Scope
            // Each call looks up the qualified database and returns a DAO from it.
            scope.get<DataBase>(named("selfServiceDB")).idDataDao()
        }
    }
}
