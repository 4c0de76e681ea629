/*
 * Holds several Koin definition bodies behind one Function2 and picks which one runs by the index
 * fixed at construction. Each branch resolves what it needs from the given Scope, ignores the
 * ParametersHolder, and returns the built object typed as Any, so whoever registers an instance
 * must declare it under the type its branch produces. Indices 0 through 6 have their own branch;
 * any other index, negative ones included, builds a PreferencesHelper.
 */
package app.mobileid.di

import app.access.BlockRepository
import app.analytics7.PlaybackEvents
import hub.auth.api.UserTypeApi
import blocking.PreferencesHelper
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.country.CountryListProvider
import app.endpoint.Environment2
import app.environment.Storage
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import my.beeline.selfservice.ui.changesim.authorized.pickup.CSAEnterSimNumberViewModel
import app.di33.withAuthenticator
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import my.beeline.selfservice.domain.ASimManagerInteractor
import feature.simply.FeatureApi

// Koin definition bodies from several modules, selected by index.
class DefinitionLambda(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): Any {
        return when (index) {
            0 -> {
                val qualifier = named("UserType")
                // The qualifier must match a Retrofit registered under UserType, otherwise Koin
                // fails to resolve it here.
                val retrofit = scope.get<Retrofit>(
                    qualifier = qualifier,
                    parameters = null
                )
                val apiService = retrofit.create(UserTypeApi::class.java)
                apiService
            }
            1 -> {
                // Returns the shared singleton, so every invocation with this index yields the
                // same object.
                PlaybackEvents.INSTANCE
            }
            2 -> {
                val qualifier = named("retrofit_simply_mb_with_api_result")
                // Uses the Retrofit under its own qualifier, so FeatureApi gets whatever base URL
                // and call adapters that instance was built with.
                val retrofit = scope.get<Retrofit>(
                    qualifier = qualifier,
                    parameters = null
                )
                retrofit.create(FeatureApi::class.java)
            }
            3 -> {
                val qualifier = named("okhttp_base")
                val httpClient = scope.get<OkHttpClient>(
                    qualifier = qualifier,
                    parameters = null
                )
                // Wraps the base client with an interceptor and the TokenAuthenticator; the
                // interceptor's type is inferred from the withAuthenticator parameter.
                httpClient.withAuthenticator(
                    interceptor = scope.get(
                        qualifier = null,
                        parameters = null
                    ),
                    authenticator = scope.get<TokenAuthenticator>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
            4 -> {
                CountryListProvider()
            }
            5 -> {
                val qualifier = named("mnpHTTPClient")
                val httpClient = scope.get<OkHttpClient>(
                    qualifier = qualifier,
                    parameters = null
                )
                val responseInterceptor = scope.get<GsonConverterFactory>(
                    qualifier = null,
                    parameters = null
                )
                val errorInterceptor = scope.get<RxJava2CallAdapterFactory>(
                    qualifier = null,
                    parameters = null
                )
                val environment = scope.get<Storage>(
                    qualifier = null,
                    parameters = null
                )
                // Unlike createRetrofit, only the Rx call adapter is added, so services made from
                // this instance do not get NetworkResultCallAdapterFactory.
                val retrofitBuilder = Retrofit.Builder()
                // The base URL is read from Storage when this branch runs, so the Telco
                // environment chosen at that moment is fixed into the built Retrofit.
                retrofitBuilder.baseUrl(environment.load(Environment2.TelcoEnvironment.instance))
                retrofitBuilder.callFactory(httpClient)
                retrofitBuilder.addConverterFactory(responseInterceptor)
                retrofitBuilder.addCallAdapterFactory(errorInterceptor)
                retrofitBuilder.build()
            }
            6 -> {
                CSAEnterSimNumberViewModel(
                    aSimManagerInteractor = scope.get<ASimManagerInteractor>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
            else -> {
                PreferencesHelper(
                    blockRepository = scope.get<BlockRepository>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }
    }
}
