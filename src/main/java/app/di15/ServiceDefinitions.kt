package app.di15

import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import addressselection.AddressSelectionViewModel
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.Composer
import my.beeline.hub.interactors.exchange.ExchangeInteractor
import my.beeline.hub.localization.LocalizationManager
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import app.design.component.ScreenBlockingProgressBar
import endpoint.Environment
import localization.Translator
import logging2.OkHttpLogger
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.API
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import network.RetrofitType
import payment.PricePlanPaymentHolder
import app.data.source.PostpaidApi
import app.environment.Storage
import timer.TimerHandle
import web.WebViewStateHolder

/**
 * Dependency definitions and a composable restart block, selected by [caseIndex].
 */
class ServiceDefinitions(
    marker: Byte,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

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
                val name = named("retrofit_with_api_result")
                val retrofit = receiver.get<Retrofit>(Retrofit::class, name, null) as Retrofit
                return retrofit.b(PostpaidApi::class.java)
            }

            2 -> {
                val receiver = p1 as Scope
                val params = p2 as ParametersHolder
                return PricePlanPaymentHolder(6)
            }

            3 -> {
                val receiver = p1 as Scope
                val params = p2 as ParametersHolder
                val qualifier = named(RetrofitType.HitterAuth.retrofitKey)
                 val address =
                     (receiver.get<Retrofit>(Retrofit::class, qualifier, null) as Retrofit).b(
                     AddressSelectionViewModel::class.java
                 )
                 return TimerHandle(address)
                 }

            4 -> {
                val receiver = p1 as N0.r_2
                val state = p2 as WebViewStateHolder
                val bundle = Bundle()
                val webView = state.webView.value as WebView?
                if (webView != null) {
                    webView.saveState(bundle)
                }
                val pagetitle = Pair("pagetitle", state.pageTitle.value as String?)
                val lastloaded = Pair("lastloaded", state.lastLoaded.value as String?)
                val bundle2 = Pair("bundle", bundle)
                return mapOf(pagetitle, lastloaded, bundle2)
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
                val qualifier = named("okhttp_default")
                val httpClient = (receiver.get<OkHttpClient>(OkHttpClient::class,
                    qualifier, null) as OkHttpClient)
                 val converterFactory = receiver.get<SJ.a_2>(SJ.a_2::class, null, null) as SJ.a_2
                 val storage =
                     receiver.get<Storage>(Storage::class, null, null) as Storage
                 val builder = Retrofit.Builder()
                 builder.c(storage.load(Environment.MessengerEnvironment))
                 builder.a = httpClient
                 builder.b(converterFactory)
                 builder.a(NetworkResultCallAdapterFactory.create())
                 return builder.d()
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
                val qualifier = named("selfServiceDB")
                val selfServiceDB =
                    receiver.a(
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
                    receiver.a(
                        Gson::class, null, null
                    ) as Gson
                val qualifier = named("selfServiceApi")

                val selfServiceApi =
                    receiver.a(
                        API::class, qualifier,
                        null
                    ) as API
                return ChangeSimRepositoryImpl(gson, selfServiceApi)
            }

            10 -> {
                val composer = p1 as Composer
                val integer = p2 as Int
                ScreenBlockingProgressBar(
                    composer,
                    Tg.B_2.t(1)
                )
                return Unit
            }

            else ->  {
                val receiver = p1 as Scope
                val params =
                    p2 as ParametersHolder
                return androidx.media3.datasource.d_2.a_2()
            }
        }
}
}
