/*
 * Provides nine Koin-style function bodies selected by the index fixed at construction, producing
 * a Gson instance, managers and mappers, a navigation holder, Retrofit and OkHttp setup, and
 * analytics. Scope branches cast first to a Scope and resolve their inputs from it, while branch 4
 * is a fold step that joins coroutine context elements into one string. Index values other than 0
 * to 7 run the else branch, and wrong argument types fail with a ClassCastException.
 */
package app.di51

import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import app.device.HitterAuthMode
import app.di33.NetworkModule2
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import dislike.DislikeManagerImpl
import app.settings.SettingsStore
import app.environment.Storage
import app.network.interceptors.HeadersInterceptor
import my.beeline.hub.data.hitter.HitterApi
import retrofit2.converter.gson.GsonConverterFactory as ResponseInterceptor
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import navigation.NavigationHolder
import offers2.OfferApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import priceplan3.OfferListMapper
import app.network.mapper.RecommendationsSource
import retrofit2.Retrofit
import my.beeline.hub.analytics.AnalyticsReporter
import selfservice.welrenor.AuthInterceptor
import kotlin.coroutines.CoroutineContext

class ApiClientDefinitionC(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = when (index) {
        0 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            GsonBuilder().setStrictness(Strictness.LENIENT).disableHtmlEscaping().create()
        }

        1 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            DislikeManagerImpl(scope.get<SettingsStore>())
        }

        2 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            val retrofit =
                scope.get<Retrofit>(named(HitterAuthMode.HitterAuth.retrofitKey))
            RecommendationsSource(retrofit.create(HitterApi::class.java))
        }

        3 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            OfferListMapper(
                scope.get<OfferApi>(),
                scope.get<Translator>(),
                scope.get<Preferences>()
            )
        }

        4 -> {
            val acc = first as String
            val element = second as CoroutineContext.Element
            // Only the first element skips the separator: folding elements A and B from an empty
            // accumulator gives "A", then "A, B".
            if (acc.isEmpty()) {
                element.toString()
            } else {
                acc + ", " + element
            }
        }

        5 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            NavigationHolder()
        }

        6 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            val httpClient =
                scope.get<OkHttpClient>(named("non_auth_client"))
            NetworkModule2.createRetrofit(
                httpClient,
                scope.get<ResponseInterceptor>(),
                scope.get<Storage>()
            )
        }

        7 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            val httpClient = scope.get<OkHttpClient>(named("okhttp_base"))
            val authInterceptor =
                scope.get<AuthInterceptor>(named("numberPurchaseRefreshTokenInterceptor"))
            val headersInterceptor = scope.get<HeadersInterceptor>()
            // newBuilder copies the base client's settings and interceptors and shares its
            // connection pool, leaving the okhttp_base client unchanged for its other users.
            val httpClientBuilder = httpClient.newBuilder()
            // Appended after the base client's interceptors and before the auth one, so each
            // request passes through the headers interceptor first.
            httpClientBuilder.addInterceptor(headersInterceptor)
            httpClientBuilder.addInterceptor(authInterceptor)
            httpClientBuilder.retryOnConnectionFailure(true)
            httpClientBuilder.build()
        }

        else -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            NumberPurchaseAnalytics(scope.get<AnalyticsReporter>())
        }
    }
}
