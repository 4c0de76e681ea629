/*
 * Builds the objects behind a set of Koin definitions in one two-argument function: Koin passes
 * the resolving Scope and the ParametersHolder, and caseIndex picks the branch. Most branches
 * resolve their dependencies from the scope by type, some under qualifiers such as okhttp_base or
 * retrofit_with_api_result. They then construct a holder, repository, view model, Room database or
 * Retrofit API proxy, while a few hand back existing singleton objects. Those qualified
 * definitions must exist in the same Koin graph, or Koin throws when the branch runs.
 */
package app.alnevia

import androidx.room.Room
import app.accounts.AccountRowClickListener
import app.di33.NetworkModule as PaymentNetworkModule
import app.di33.createRetrofit
import app.di33.withTimeouts
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import app.selfservice.flow.ChangeSimDependencies
import app.crypto.CryptoKeyHolder
import app.environment.Storage
import app.analytics7.FavoriteEvents
import app.hitter.PlaylistMapper
import app.endpoint.Environment2
import pay.transport.InnoforceApi
import app.network.NetworkModule
import retrofit2.converter.gson.GsonConverterFactory
import app.screens3.ScreenNavigator
import app.selfservice.SelfServiceRetrofitFactory
import app.session.SessionStore
import app.session.SessionStoreHolder
import app.sim.DiagnosticsProcessDataSource
import app.network4.TelcoApiService
import app.analytics2.AnalyticsTrackerHolder
import app.wrap.DelegateHolder
import com.google.gson.Gson
import elmetix.ObbeFenApi
import hitter.repository.HitterShowcaseSource
import my.beeline.hub.analytics.beeline.db.EventDatabase
import my.beeline.hub.data.hitter.HitterRepository
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl
import my.beeline.hub.data.stories.StoriesApi
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** Koin definitions; [caseIndex] selects which one this instance builds. */
class ModuleOptionsA(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts first and second before building anything, so arguments of the wrong type
     * throw ClassCastException; the value of the branch's last expression is what gets returned.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // androidContext() reads the Context given when Koin was started and throws if
                // none was given, so this branch needs an Android Koin start.
                CryptoKeyHolder(scope.androidContext())
            }
            1 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // Returns the AccountRowClickListener object itself, so every resolution yields
                // that same instance whatever kind of definition this is.
                AccountRowClickListener
            }
            2 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // The client passed here is the one registered under the okhttp_base qualifier,
                // not the default OkHttpClient.
                NetworkModule.createRetrofit(
                    scope.get<OkHttpClient>(OkHttpClient::class, named("okhttp_base"), null),
                    scope.get<GsonConverterFactory>(GsonConverterFactory::class, null, null),
                    scope.get<Storage>(Storage::class, null, null),
                )
            }
            3 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                HitterShowcaseSource(
                    scope.get<HitterRepository>(HitterRepository::class, null, null),
                    scope.get<PlaylistMapper>(PlaylistMapper::class, null, null),
                )
            }
            4 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                FavoriteEvents.INSTANCE
            }
            5 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                AnalyticsTrackerHolder(scope.get<ScreenNavigator>(ScreenNavigator::class, null, null))
            }
            6 -> {
                // Unlike the other branches, this one takes two Ints and returns the second. A
                // non-Int first argument still throws ClassCastException even though its value is
                // never used. For example, invoke(3, 7) gives 7.
                first as Int
                second as Int
            }
            7 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // Retrofit.create returns a proxy for ObbeFenApi on the Retrofit registered as
                // retrofit_with_api_result, so calls through it use that instance's client, base
                // URL and factories.
                scope.get<Retrofit>(
                    Retrofit::class,
                    named("retrofit_with_api_result"),
                    null,
                ).create(ObbeFenApi::class.java)
            }
            8 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                val module = PaymentNetworkModule.module
                // The base client goes through withTimeouts with true before createRetrofit, while
                // ServiceDefinitionG case 6 passes false; each invocation assembles a new Retrofit
                // from the resolved parts.
                val retrofit = createRetrofit(
                    withTimeouts(scope.get<OkHttpClient>(OkHttpClient::class, named("okhttp_base"), null), true),
                    scope.get<GsonConverterFactory>(GsonConverterFactory::class, null, null),
                    scope.get<RxJava2CallAdapterFactory>(RxJava2CallAdapterFactory::class, null, null),
                    scope.get<Storage>(Storage::class, null, null),
                )
                retrofit.create(InnoforceApi::class.java)
            }
            9 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // A new SessionStore is made on every invocation, and whether one holder is shared
                // depends on how this definition is registered. ServiceDefinitionG case 7 reads
                // the state of the store held here.
                SessionStoreHolder(SessionStore())
            }
            10 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                scope.get<Retrofit>(Retrofit::class, named("retrofit_with_api_result"), null).create(StoriesApi::class.java)
            }
            11 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                OrderRepositoryImpl(
                    scope.get<TelcoApiService>(TelcoApiService::class, null, null),
                    scope.get<Preferences>(Preferences::class, null, null),
                    scope.get<Gson>(Gson::class, null, null),
                )
            }
            12 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                val key = named("changeSimAuthorizedHTTPClient")
                val httpClient = scope.get<OkHttpClient>(OkHttpClient::class, key, null)
                // Despite their names, responseInterceptor holds the Gson converter factory and
                // errorInterceptor holds the RxJava2 call adapter factory, as their types show.
                val responseInterceptor = scope.get<GsonConverterFactory>(GsonConverterFactory::class, null, null)
                val errorInterceptor = scope.get<RxJava2CallAdapterFactory>(RxJava2CallAdapterFactory::class, null, null)
                val storage = scope.get<Storage>(Storage::class, null, null)
                Retrofit.Builder().apply {
                    // The base URL is loaded from Storage for the telco environment each time this
                    // branch runs. Retrofit's baseUrl throws IllegalArgumentException for a
                    // malformed URL or for one whose path does not end in a slash, so a bad stored
                    // value fails here rather than at request time.
                    val string = storage.load(Environment2.TelcoEnvironment.instance)
                    baseUrl(string)
                    client(httpClient)
                    addConverterFactory(responseInterceptor)
                    addCallAdapterFactory(errorInterceptor)
                }.build()
            }
            13 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                CSAUserDataInfoViewModel(scope.get<ChangeSimDependencies>(ChangeSimDependencies::class, null, null))
            }
            14 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // This is the same factory as ServiceDefinitionG case 12, but it is fed the
                // selfServiceHTTPClient client rather than selfServiceRefreshHTTPClient.
                SelfServiceRetrofitFactory.create(
                    scope.get<OkHttpClient>(OkHttpClient::class, named("selfServiceHTTPClient"), null),
                    scope.get<GsonConverterFactory>(GsonConverterFactory::class, null, null),
                    scope.get<RxJava2CallAdapterFactory>(RxJava2CallAdapterFactory::class, null, null),
                    scope.get<Storage>(Storage::class, null, null),
                )
            }
            15 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // No migrations are added, so with fallbackToDestructiveMigration any schema
                // version change drops and recreates the tables of event_database, and the stored
                // rows are lost.
                Room.databaseBuilder(scope.androidContext(), EventDatabase::class.java, "event_database").apply {
                    fallbackToDestructiveMigration()
                }.build()
            }
            else -> {
                // Every caseIndex outside 0 to 15, negatives included, lands here, so an
                // out-of-range index builds a DelegateHolder instead of failing.
                val scope = first as Scope
                val parameters = second as ParametersHolder
                DelegateHolder(scope.get<DiagnosticsProcessDataSource>(DiagnosticsProcessDataSource::class, null, null))
            }
        }
    }
}
