/*
 * Builds the objects behind a set of Koin definitions, with caseIndex choosing the branch and Koin
 * passing the resolving Scope and its ParametersHolder. Most branches either turn a named Retrofit
 * into an API proxy or pass resolved dependencies into a repository, holder or view model. Branch
 * 2 opens the selfServices.db Room database with its chain of migrations, and branch 5 maps a
 * TopAction to its id. Qualifiers such as retrofit_with_api_result, coroutines and
 * changeSimAuthorizedRetrofit must name definitions registered in the same Koin graph, or
 * resolution throws.
 */
package app.alnevia

import android.content.Context
import androidx.room.Room
import app.analytics5.AnalyticsApi
import app.di33.NetworkModule as PaymentNetworkModule
import app.di33.createRetrofit
import app.di33.withTimeouts
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import app.selfservice.flow.ChangeSimDependencies
import my.beeline.selfservice.domain.ASimManagerInteractor
import app.device.HitterAuthMode
import diagnostic.api.DiagnosticApi
import app.environment.Storage
import app.feature.session.SessionHolder
import api.GenresApi
import retrofit2.converter.gson.GsonConverterFactory
import app.screens3.ScreenNavigator
import app.selfservice.SelfServiceRetrofitFactory
import app.session.SessionStoreHolder
import app.state2.DefaultState
import app.network4.VelviViaCatalogService
import kz.brivarix.hitter_data.repositories.genres.BaseGenresRepository
import my.beeline.hub.data.hitter.HitterApi
import my.beeline.hub.data.stories.StoriesApi
import my.beeline.hub.data.stories.StoriesRepositoryImpl
import my.beeline.hub.data.stories.room.dao.StoryDao
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import my.beeline.selfservice.data.ChangeSimAuthorizedAPI
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.Migrations
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** Koin definitions; [caseIndex] selects which one this instance builds. */
class ServiceDefinitionG(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch except 5 treats first as the resolving Scope and second as the ParametersHolder,
     * and a wrong type fails with ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // Returns the GlobalContext object itself, so this definition exposes Koin's
                // global context through the graph.
                GlobalContext
            }
            1 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                DefaultState.INSTANCE
            }
            2 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // Taking applicationContext keeps the database from holding on to whatever Context
                // the scope resolves, such as an Activity.
                val applicationContext = scope.get<Context>(Context::class, null, null).applicationContext
                Room.databaseBuilder(applicationContext, DataBase::class.java, "selfServices.db").apply {
                    // Room runs the added migrations when they form a path from the stored version
                    // to the current one. Only when no such path exists does
                    // fallbackToDestructiveMigration drop and recreate the selfServices.db tables,
                    // discarding stored data.
                    fallbackToDestructiveMigration()
                    addMigrations(
                        Migrations.MIGRATION_7_13,
                        Migrations.MIGRATION_13_14,
                        Migrations.MIGRATION_14_15,
                        Migrations.MIGRATION_15_16,
                        Migrations.MIGRATION_16_17,
                    )
                }.build()
            }
            3 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                SessionHolder(scope.get<ScreenNavigator>(ScreenNavigator::class, null, null))
            }
            4 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // The qualifier comes from HitterAuthMode.HitterAuth.retrofitKey rather than a
                // literal, so it must equal the key under which that Retrofit is registered.
                BaseGenresRepository(
                    scope.get<Retrofit>(
                        Retrofit::class,
                        named(HitterAuthMode.HitterAuth.retrofitKey),
                        null,
                    ).create(GenresApi::class.java),
                )
            }
            5 -> {
                // The first argument is only checked to be an Int. The result is the id of
                // the TopAction given second, which must be that type or the cast throws.
                first as Int
                val item = second as TopAction
                item.id
            }
            6 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                val module = PaymentNetworkModule.module
                // This is the same assembly as ModuleOptionsA case 8, except that withTimeouts
                // receives false and the proxy is VelviViaCatalogService.
                val retrofit = createRetrofit(
                    withTimeouts(scope.get<OkHttpClient>(OkHttpClient::class, named("okhttp_base"), null), false),
                    scope.get<GsonConverterFactory>(GsonConverterFactory::class, null, null),
                    scope.get<RxJava2CallAdapterFactory>(RxJava2CallAdapterFactory::class, null, null),
                    scope.get<Storage>(Storage::class, null, null),
                )
                retrofit.create(VelviViaCatalogService::class.java)
            }
            7 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // The holder is resolved and its store's state is read at that moment, so the
                // value handed out is whatever state existed when this definition ran. Under a
                // single registration that value stays fixed, while a factory registration reads
                // it afresh on each resolution.
                val sessionState = scope.get<SessionStoreHolder>(SessionStoreHolder::class, null, null).store.state
                sessionState
            }
            8 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                scope.get<Retrofit>(
                    Retrofit::class,
                    named("retrofit_with_api_result"),
                    null,
                ).create(HitterApi::class.java)
            }
            9 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // StoriesApi can come from ModuleOptionsA case 10, which proxies it on the
                // retrofit_with_api_result instance.
                StoriesRepositoryImpl(
                    scope.get<StoriesApi>(StoriesApi::class, null, null),
                    scope.get<StoryDao>(StoryDao::class, null, null),
                )
            }
            10 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // Resolves the Retrofit named changeSimAuthorizedRetrofit, and resolution throws
                // if no definition carries that qualifier.
                scope.get<Retrofit>(
                    Retrofit::class,
                    named("changeSimAuthorizedRetrofit"),
                    null,
                ).create(ChangeSimAuthorizedAPI::class.java)
            }
            11 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                CSAOrderContentViewModel(
                    scope.get<ChangeSimDependencies>(ChangeSimDependencies::class, null, null),
                    scope.get<ASimManagerInteractor>(ASimManagerInteractor::class, null, null),
                )
            }
            12 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // This is the same factory as ModuleOptionsA case 14, but it takes the
                // selfServiceRefreshHTTPClient client instead of selfServiceHTTPClient.
                SelfServiceRetrofitFactory.create(
                    scope.get<OkHttpClient>(OkHttpClient::class, named("selfServiceRefreshHTTPClient"), null),
                    scope.get<GsonConverterFactory>(GsonConverterFactory::class, null, null),
                    scope.get<RxJava2CallAdapterFactory>(RxJava2CallAdapterFactory::class, null, null),
                    scope.get<Storage>(Storage::class, null, null),
                )
            }
            13 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // Uses the Retrofit named coroutines, unlike case 8 and the final branch, which
                // both proxy on retrofit_with_api_result.
                scope.get<Retrofit>(
                    Retrofit::class,
                    named("coroutines"),
                    null,
                ).create(AnalyticsApi::class.java)
            }
            else -> {
                // Every caseIndex outside 0 to 13, negatives included, lands here and yields a
                // DiagnosticApi proxy.
                val scope = first as Scope
                val parameters = second as ParametersHolder
                scope.get<Retrofit>(
                    Retrofit::class,
                    named("retrofit_with_api_result"),
                    null,
                ).create(DiagnosticApi::class.java)
            }
        }
    }
}
