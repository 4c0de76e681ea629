/*
 * Builds dependency instances for Koin, choosing what to construct by the parserId given at
 * creation. Each invoke resolves its inputs from the passed Scope and returns one object: a timer
 * handle, a search source, the Room database, a formatter, a Retrofit instance, an OkHttp client,
 * a DAO, a registration view model or a CacheBinder. Ids 1 to 9 each map to one product, and any
 * other id gives a second OkHttp client that uses MnpTokenAuthenticator. Id 8 also needs a Bundle
 * passed as the first definition parameter.
 */
package app.lambdas

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.room.Room
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.Migrations
import my.beeline.selfservice.ui.registration.RegistrationFormViewModel
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.network.interceptors.HeadersInterceptor
import app.network.mapper.SearchTracksSource
import app.device.HitterAuthMode
import app.di18.MnpTokenAuthenticator
import my.beeline.selfservice.domain.IdentificationInteractor
import my.beeline.selfservice.analytics.IdentificationAnalytics
import app.services.AmountFormatter
import app.settings.FormatSettings
import app.environment.Storage
import app.endpoint.TelcoEnvironment
import app.lifecycle2.CacheBinder
import retrofit2.converter.gson.GsonConverterFactory as ResponseInterceptor
import app.timer.TimerHandle
import app.services4.Service

/**
 * Matches the (Scope, ParametersHolder) shape of a Koin definition; the result is typed Any, so it
 * only has the registered type when the id matches that registration.
 */
class ParserDefinitionA(private val parserId: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (parserId) {
            1 -> {
                TimerHandle(scope.get<SharedPreferences>())
            }

            2 -> {
                // Uses the Retrofit registered under the HitterAuth retrofit key and creates a
                // Service proxy from it for SearchTracksSource.
                val service = scope.get<Retrofit>(named(HitterAuthMode.HitterAuth.retrofitKey))
                    .create(Service::class.java)
                SearchTracksSource(service)
            }

            3 -> {
                // Uses the application context, so the database does not keep an Activity or other
                // short-lived context.
                val context = scope.get<Context>().applicationContext
                val database = Room.databaseBuilder(context, DataBase::class.java, "selfServices.db").apply {
                    // If Room finds no migration path from the stored version, it drops and
                    // recreates the tables, losing their data; the listed migrations chain
                    // versions 7 to 17, so upgrades inside that range keep data.
                    fallbackToDestructiveMigration()
                    addMigrations(
                        Migrations.MIGRATION_7_13, Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15,
                        Migrations.MIGRATION_15_16, Migrations.MIGRATION_16_17
                    )
                }
                // The built database is returned, not the builder.
                database.build()
            }

            4 -> {
                AmountFormatter(scope.get<Preferences>(), scope.get<FormatSettings>())
            }

            5 -> {
                val provider = scope.get<OkHttpClient>(named("okhttp_chat"))
                // This is the Gson converter factory, imported under the ResponseInterceptor
                // alias; it turns response bodies into objects.
                val response = scope.get<ResponseInterceptor>()
                val storage = scope.get<Storage>()

                // with returns its last expression, so this branch yields the built Retrofit; its
                // base URL comes from Storage for the current TelcoEnvironment key.
                with(Retrofit.Builder()) {
                    baseUrl(storage.getBaseUrl(TelcoEnvironment.instance.key))
                    client(provider)
                    addConverterFactory(response)
                    build()
                }
            }

            6 -> {
                val baseClient = scope.get<OkHttpClient>(named("okhttp_base"))
                val headers = scope.get<HeadersInterceptor>()
                val auth = scope.get<TokenAuthenticator>()
                // newBuilder keeps the okhttp_base client's configuration and adds the header
                // interceptor, the token authenticator and 120-second connect, read and write
                // timeouts, leaving the base client itself unchanged.
                with(baseClient.newBuilder()) {
                    addInterceptor(headers)
                    authenticator(auth)
                    connectTimeout(120, TimeUnit.SECONDS)
                    readTimeout(120, TimeUnit.SECONDS)
                    writeTimeout(120, TimeUnit.SECONDS)
                    build()
                }
            }

            7 -> {
                // Returns the number DAO of the DataBase registered under the selfServiceDB
                // qualifier.
                scope.get<DataBase>(named("selfServiceDB")).numberDao()
            }

            8 -> {
                // Destructures the first definition parameter as a Bundle; resolving this without
                // one fails.
                val (bundle: Bundle) = parameters
                RegistrationFormViewModel(
                    bundle,
                    scope.get<IdentificationInteractor>(),
                    scope.get<IdentificationAnalytics>()
                )
            }

            // The constructor arguments are fixed, so no scope lookup is needed.
            9 -> CacheBinder(2, 0, 1, 1, 0)

            else -> {
                // Every other id builds a client like id 6, but with MnpTokenAuthenticator and
                // without the 120-second timeouts.
                val baseClient = scope.get<OkHttpClient>(named("okhttp_base"))
                val headers = scope.get<HeadersInterceptor>()
                val auth = scope.get<MnpTokenAuthenticator>()
                with(baseClient.newBuilder()) {
                    addInterceptor(headers)
                    authenticator(auth)
                    build()
                }
            }

        }
    }
}
