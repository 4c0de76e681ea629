/*
 * Resolves dependency-container definitions and one composable call through a single two-argument
 * function, with caseIndex choosing the branch. Most branches cast p1 to a Koin Scope and pull
 * collaborators from it by type and optional name qualifier. They return services: an
 * OkHttpLogger, a StethoInterceptor, Retrofit API proxies, a configured Retrofit instance, a DAO,
 * repositories and interactors. Branch 4 takes a SaverScope and a WebViewState instead, and branch
 * 10 takes a Composer and renders a progress bar.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di15

import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import addressselection.AddressSelectionViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.updateChangedFlags
import com.google.accompanist.web.WebStateSaver
import com.google.accompanist.web.WebViewState
import my.beeline.hub.interactors.exchange.ExchangeInteractor
import my.beeline.hub.localization.LocalizationManager
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import app.design.component.ScreenBlockingProgressBar
import app.endpoint.Environment2
import localization.Translator
import logging2.OkHttpLogger
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.API
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import app.device.HitterAuthMode
import payment.PricePlanPaymentHolder
import app.data.source.PostpaidApi
import app.environment.Storage
import timer.TimerHandle
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dependency definitions and a composable restart block, selected by [caseIndex].
 */
class ServiceDefinitions(
    marker: Byte,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Whatever Int is passed, this constructor selects branch 10, the progress-bar composable, and
     * sets marker to 0.
     */
    constructor(ignored: Int) : this(marker = 0, caseIndex = 10)

    override fun invoke(
        p1 : Any?,
        p2 : Any?
    ): Any? {
        when(caseIndex) {
            0 -> {
                val receiver = p1 as Scope
                val params = p2 as ParametersHolder
                return OkHttpLogger(receiver.get<Gson>(Gson::class, null, null) as Gson)
            }

            1 -> {
                val receiver = p1 as Scope
                val params = p2 as ParametersHolder
                // The qualifier must match a Retrofit declared under the same name, or Koin's get
                // throws; Retrofit's create returns a proxy implementing PostpaidApi and rejects
                // anything that is not an interface.
                val name = named("retrofit_with_api_result")
                val retrofit = receiver.get<Retrofit>(Retrofit::class, name, null) as Retrofit
                return retrofit.create(PostpaidApi::class.java)
            }

            2 -> {
                val receiver = p1 as Scope
                val params = p2 as ParametersHolder
                return PricePlanPaymentHolder(6)
            }

            3 -> {
                val receiver = p1 as Scope
                val params = p2 as ParametersHolder
                // The qualifier name comes from HitterAuthMode.HitterAuth.retrofitKey, so changing
                // that key points this lookup at a different Retrofit definition; the created
                // proxy is then wrapped in a TimerHandle.
                val qualifier = named(HitterAuthMode.HitterAuth.retrofitKey)
                 val address =
                     (receiver.get<Retrofit>(Retrofit::class, qualifier, null) as Retrofit).create(
                     AddressSelectionViewModel::class.java
                 )
                 return TimerHandle(address)
                 }

            4 -> {
                // accompanist-web's WebStateSaver save lambda: the library's own saver does it.
                return with(WebStateSaver) { (p1 as SaverScope).save(p2 as WebViewState) }
            }

            5 -> {
                val receiver = p1 as Scope
                val params = p2 as ParametersHolder
                val preferences =
                    receiver.get<Preferences>(Preferences::class, null, null) as Preferences
                val translator =
                    receiver.get<LocalizationManager>(LocalizationManager::class, null, null) as LocalizationManager
                return ExchangeInteractor(preferences, translator)
            }

            6 -> {
                val receiver = p1 as Scope
                val params = p2 as ParametersHolder
                // This branch needs three definitions: an OkHttpClient named okhttp_default, an
                // unnamed GsonConverterFactory and a Storage.
                val qualifier = named("okhttp_default")
                val httpClient = (receiver.get<OkHttpClient>(OkHttpClient::class,
                    qualifier, null) as OkHttpClient)
                 val converterFactory = receiver.get<GsonConverterFactory>(GsonConverterFactory::class, null, null) as GsonConverterFactory
                 val storage =
                     receiver.get<Storage>(Storage::class, null, null) as Storage
                 val builder = Retrofit.Builder()
                 // The base URL is read from Storage when this branch runs; Retrofit rejects a
                 // base URL whose path does not end in a slash, so the stored value must follow
                 // that form.
                 builder.baseUrl(storage.load(Environment2.MessengerEnvironment.instance))
                 // Using the client as the call factory routes every call from this Retrofit
                 // through the okhttp_default client and its configuration.
                 builder.callFactory(httpClient)
                 builder.addConverterFactory(converterFactory)
                 // Retrofit consults added call adapter factories before its built-in ones, so
                 // NetworkResultCallAdapterFactory gets the first chance at each API method's
                 // return type.
                 builder.addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
                 return builder.build()
            }

            7 -> {
                val receiver =
                    p1 as Scope
                val params =
                    p2 as ParametersHolder
                return StethoInterceptor()
            }

            8 -> {
                val receiver =
                    p1 as Scope
                val params = p2 as ParametersHolder
                // The DAO comes from the DataBase registered under selfServiceDB; an unnamed
                // DataBase definition would not satisfy this lookup.
                val qualifier = named("selfServiceDB")
                val selfServiceDB =
                    receiver.get<DataBase>(
                        DataBase::class, qualifier,
                        null
                    ) as DataBase
                return selfServiceDB.idDataDao()
            }

            9 -> {
                val receiver = p1 as Scope
                val params =
                    p2 as ParametersHolder
                val gson =
                    receiver.get<Gson>(
                        Gson::class, null, null
                    ) as Gson
                // Gson is the unqualified instance, while the API is looked up by the
                // selfServiceApi name; both go into ChangeSimRepositoryImpl in that order.
                val qualifier = named("selfServiceApi")

                val selfServiceApi =
                    receiver.get<API>(
                        API::class, qualifier,
                        null
                    ) as API
                return ChangeSimRepositoryImpl(gson, selfServiceApi)
            }

            10 -> {
                val composer = p1 as Composer
                val integer = p2 as Int
                (@Composable { ScreenBlockingProgressBar() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                return Unit
            }

            else ->  {
                // Every caseIndex outside 0 to 10, negatives included, lands here and returns the
                // result of androidx.media3.datasource.d_2.a_2().
                val receiver = p1 as Scope
                val params =
                    p2 as ParametersHolder
                return androidx.media3.datasource.d_2.a_2()
            }
        }
}
}
