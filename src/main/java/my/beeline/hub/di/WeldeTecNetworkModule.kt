/*
 * Registers Retrofit-backed API clients in Koin as singletons, so each interface is created once
 * and shared by everything that injects it. Five definitions resolve the unqualified Retrofit
 * binding and pass it to a provider function; the contact-number client instead asks for the
 * Retrofit qualified as REQUEST_RETROFIT.
 */
package my.beeline.hub.di

import my.beeline.hub.network.FmcStatusApi
import my.beeline.hub.network.weldetec.ChangeContactApi
import my.beeline.hub.network.weldetec.FmcConstructorApi
import my.beeline.hub.network.weldetec.SolsaRixApi
import my.beeline.hub.network.weldetec.OrdersHistoryApi
import org.koin.dsl.module
import retrofit2.Retrofit
import weldetec.api.ContactNumberApi

val weldeTecNetworkModule = module {

    single { provideFmcConstructorAPI(retrofit = get()) }

    single { provideFmcStatusAPI(retrofit = get()) }

    single { provideSolsaRixAPI(retrofit = get()) }

    single { provideOrderHistoryAPI(get()) }

    single { provideChangeContactAPI(retrofit = get()) }

    // The qualifier selects a separately registered Retrofit, so this client uses that instance's
    // configuration rather than the default one.
    single { get<Retrofit>(Constants.RetrofitType.REQUEST_RETROFIT).create(ContactNumberApi::class.java) }
}

/**
 * Retrofit builds a proxy implementation from the interface's annotations.
 */
fun provideFmcConstructorAPI(retrofit: Retrofit): FmcConstructorApi = retrofit.create(FmcConstructorApi::class.java)

fun provideSolsaRixAPI(retrofit: Retrofit): SolsaRixApi = retrofit.create(SolsaRixApi::class.java)

fun provideChangeContactAPI(retrofit: Retrofit): ChangeContactApi {
    return retrofit.create(ChangeContactApi::class.java)
}


fun provideFmcStatusAPI(retrofit: Retrofit): FmcStatusApi = retrofit.create(FmcStatusApi::class.java)

fun provideOrderHistoryAPI(retrofit: Retrofit): OrdersHistoryApi {
    return retrofit.create(OrdersHistoryApi::class.java)
}
